package app.web.bridge

/** No recommend pop is registered for the user's area. */
object EmptyState : RecommendPopUiState()
