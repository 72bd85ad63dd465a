package app.web.bridge

/** The request is running (progress shown). */
object InitialState : ResultState()
