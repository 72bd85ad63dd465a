package app.web.bridge

/** What the home screen's regional recommend pop fetch found: a pop to show, none, or an error. */
sealed class RecommendPopUiState
