package main

import android.content.Intent
import androidx.annotation.RequiresApi
import jp.co.norladex.elnolio.domain.repository.UserInfoIcoca
import jp.co.norladex.elnolio.domain.repository.UserInfoResponse

/** The ICOCA user info a login result carries (extra "USER_INFO_ICOCA"). */
@RequiresApi(33)
fun Intent.getUserInfoIcoca(): UserInfoIcoca? =
    getSerializableExtra("USER_INFO_ICOCA", UserInfoIcoca::class.java)

/** The member info a login result carries (extra "USER_INFO_RESPONSE"). */
@RequiresApi(33)
fun Intent.getUserInfoResponse(): UserInfoResponse? =
    getSerializableExtra("USER_INFO_RESPONSE", UserInfoResponse::class.java)
