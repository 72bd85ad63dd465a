package app.web.bridge

/** A recommend pop matches the user's area; [display] is what the card shows. */
class MatchedState(@JvmField val display: RecommendPopDisplay) : RecommendPopUiState()
