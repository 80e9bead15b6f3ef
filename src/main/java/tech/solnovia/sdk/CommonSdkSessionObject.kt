/*
 * Exposes one SDK session through the public Session interface by looking up its state from the
 * SDK's session manager with the stored key on every call, rather than holding that state. Setters
 * write into the state and return this object, so calls can be chained. Checker factories return
 * new frozen checker objects bound to the same SDK and, for the lite and periodic checkers, to
 * this session and its key.
 */
package tech.solnovia.sdk

import tech.solnovia.dto.JurisdictionArea
import tech.solnovia.freeze

internal class CommonSdkSessionObject(private val key: SessionKey, private val sdk: CommonSdk) :
    XpointSdkExtendedApi.Session {
    /**
     * Only the first error's code is tested; a null or empty error list gives a null code, which
     * is then tested against the same set.
     */
    internal fun getHasAreaRelatedDeny(checkResult: CheckResult) =
        checkResult.errors?.firstOrNull()?.code in CommonSdk.AREA_RELATED_ERROR_CODES

    internal fun getSessionState() = this.sdk.sessionManager.createOrGet(key)


    override fun additionalGps(latitude: Double, longitude: Double, accuracy: Double, timestamp: Long) {
        getSessionState().additionalGps(latitude, longitude, accuracy, timestamp)
    }

    override fun checker(): XpointSdkApi.Checker = SessionChecker(sdk).freeze()

    override fun checkerLite(): XpointSdkApi.CheckerLite = LiteChecker(sdk, this, key).freeze()

    override fun clientBrand() = getSessionState().clientBrand

    /**
     * The stored key is combined with the environment type to give the raw form that
     * EnvironmentType.splitRawKey separates again, as in suitableJurisdictionAreas.
     */
    override fun clientKey() = getSessionState().environmentType.composeRawKey(getSessionState().clientKey)

    override fun customData() = getSessionState().customData

    override fun customData(customData: String?) = apply { getSessionState().customDataRef.value = customData }

    override fun deleteSession() {
        sdk.sessionManager.deleteSession(getSessionState())
    }

    override fun periodicChecker(): XpointSdkApi.PeriodicChecker =
        SessionPeriodicChecker(this, sdk, key).freeze()

    override fun jurisdictionArea(): XpointSdkApi.JurisdictionArea? =
        with(getSessionState()) {
            jurisdictionArea()?.toApiArea()
        }

    override fun jurisdictionArea(area: XpointSdkApi.JurisdictionArea?) = apply {
        getSessionState().jurisdictionArea(
            area?.let {
                JurisdictionArea(
                    id = it.id,
                    name = it.name,
                )
            }
        )
    }

    override fun sessionId() = getSessionState().id

    override fun userAgent(userAgent: String?) = apply {
        // A null user agent is stored as an empty string.
        getSessionState().updateUserAgent(userAgent ?: "")
    }

    override fun userId() = getSessionState().userId

    var liteKey: SessionKey = key

    override fun webVersion(webVersion: String?) = apply {
        getSessionState().webVersionRef.value = webVersion
    }
}
