/*
 * Forwards each IPxWrapper call to the static EvreRen SDK object, adapting arguments where the SDK
 * signature differs. start builds a PXPolicy that maps several domain lists to their own app IDs,
 * starts the SDK with it and reports the outcome through the completion callback.
 */
package com.cylanix.coremodules.px

import android.app.Application

import com.evreren.mobile_sdk.EvreRen
import com.evreren.mobile_sdk.EvreRenChallengeResult
import com.evreren.mobile_sdk.main.PXPolicy
import com.evreren.mobile_sdk.main.PXPolicyUrlRequestInterceptionType

/**
 * Thin pass-through to the EvreRen SDK so callers depend on IPxWrapper instead of the static
 * SDK object.
 */
internal class PxWrapper : IPxWrapper {

    /**
     * The SDK takes the response string before the app ID, so the two are swapped here.
     */
    override fun handleResponse(
        appId: String,
        responseString: String,
        callback: (EvreRenChallengeResult) -> Unit
    ) = EvreRen.handleResponse(responseString, appId, callback)

    override fun headersForURLRequest(appId: String?): Map<String, String>? =
        EvreRen.headersForURLRequest(appId)

    override fun registerOutgoingUrlRequest(url: String, appId: String?) =
        EvreRen.registerOutgoingUrlRequest(url, appId)

    /**
     * A null visitor ID from the SDK is returned as an empty string to meet the non-null return
     * type.
     */
    override fun getVid(appId: String?): String =
        EvreRen.vid(appId).orEmpty()

    override fun setUserId(userId: String?, appId: String?) {
        EvreRen.setUserId(userId, appId)
    }

    override fun start(
        application: Application,
        appId: String,
        enableDoctorCheck: Boolean,
        completion: (Boolean) -> Unit
    ) {
        val mainDomains = arrayListOf("brand-one.example", "brand-two.example", "brand-three.example")
        val ukDomains = arrayListOf("dev-env.example", "test-env.example")
        val hrDomains = arrayListOf("wagering.brand-one.example")
        val hrDomainsStaging = arrayListOf("stage.wagering.brand-one.example")
        val hrDomainsQa = arrayListOf("wagering.test.dev-env.example")

        // Each setDomains call ties one domain list to one app ID, and request interception is set
        // to NONE.
        val policy = PXPolicy().apply {
            setDomains(mainDomains, "PX_APP_ID_1")
            setDomains(ukDomains, "PX_APP_ID_2")
            setDomains(hrDomains, "PX_APP_ID_3")
            setDomains(hrDomainsStaging, "PX_APP_ID_4")
            setDomains(hrDomainsQa, "PX_APP_ID_5")
            doctorCheckEnabled = enableDoctorCheck
            urlRequestInterceptionType = PXPolicyUrlRequestInterceptionType.NONE
        }
        // Any exception from start reports false and returns early, so completion runs exactly
        // once, synchronously, on either path.
        try {
            EvreRen.start(application, appId, null, policy)
        } catch (ex: Exception) {
            completion.invoke(false)
            return
        }
        completion.invoke(true)
    }
}
