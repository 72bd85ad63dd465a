package app.web.bridge

/** The server did not answer in time (504). */
object ServerErrorState : RecommendPopUiState()
