package app.web.bridge

import jp.co.norladex.elnolio.domain.repository.entity.RecommendPopContent

/** The recommend pop to show: its content, the user's prefecture (area) and the selected region. */
class RecommendPopDisplay(
    @JvmField val content: RecommendPopContent,
    @JvmField val prefecture: String?,
    @JvmField val regionId: String?
)
