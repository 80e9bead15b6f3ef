package com.cylanix.coremodules.px

import android.app.Application
import com.evreren.mobile_sdk.EvreRenChallengeResult

internal interface IPxWrapper {
    fun handleResponse(appId: String, responseString: String, callback: (EvreRenChallengeResult) -> Unit): Boolean
    fun headersForURLRequest(appId: String?): Map<String, String>?
    fun registerOutgoingUrlRequest(url: String, appId: String?)
    fun getVid(appId: String?): String
    fun setUserId(userId: String?, appId: String?)
    fun start(application: Application, appId: String, enableDoctorCheck: Boolean, completion: (Boolean) -> Unit)
}
