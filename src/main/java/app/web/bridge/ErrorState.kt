package app.web.bridge

/** The server answered with another error status. */
class ErrorState : RecommendPopUiState()
