package api.request

import android.content.Context
import app.web.bridge.PrefKey
import jp.co.norladex.elnolio.Application
import jp.co.norladex.elnolio.domain.repository.IApiService
import jp.co.norladex.elnolio.domain.repository.ModelCourseDetailData
import jp.co.norladex.elnolio.domain.repository.entity.InformationData
import jp.co.norladex.elnolio.domain.repository.entity.ModelCourseSummaryData
import retrofit2.Call

/*
 * The detail requests of SuspendTask (kinds 17 to 19) under the names it calls them by, each
 * handed to the endpoint of IApiService it stands for.
 */

/** Model course [id]'s detail, for the stored user (kind 17). */
internal fun IApiService.getDetail(token: String, id: String, @Suppress("UNUSED_PARAMETER") regionId: String): Call<ModelCourseDetailData> =
    getModelCourseDetail(
        token, id,
        Application.context.getSharedPreferences("elnolioData", Context.MODE_PRIVATE).getString(PrefKey.USER_ID.name, "")
    )

/** The model courses of prefecture [id] in [regionId] (kind 18). */
internal fun IApiService.getDetailList(@Suppress("UNUSED_PARAMETER") token: String, id: String, regionId: String): Call<ModelCourseSummaryData> =
    getModelCourseSummary(regionId, id)

/** Information [id]'s detail (kind 19). */
internal fun IApiService.getDetailInfo(@Suppress("UNUSED_PARAMETER") token: String, id: String, @Suppress("UNUSED_PARAMETER") regionId: String): Call<InformationData> =
    getInformation(id.toInt())
