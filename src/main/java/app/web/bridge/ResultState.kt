package app.web.bridge

/** Outcome of a request as the view models publish it: InitialState (running), SuccessState or FailureState. */
sealed class ResultState
