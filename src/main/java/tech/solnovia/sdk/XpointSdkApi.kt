package tech.solnovia.sdk

import kotlinx.coroutines.flow.StateFlow
import kotlinx.serialization.Serializable

/** What an app calls on the Xpoint SDK ([XpointSdk.apiInstance]). */
interface XpointSdkApi {

    /** A jurisdiction area (state, province ...) that wagering is checked against. */
    @Serializable
    data class JurisdictionArea(val id: String, val name: String)

    /** The area the server prefers for the device's position, and the other candidates. */
    data class JurisdictionAreas(val preferableArea: JurisdictionArea?, val candidateAreas: List<JurisdictionArea>)

    /** A single location check. */
    interface Checker {
        fun check(): CheckResult
        fun check(force: Boolean): CheckResult
    }

    /** A single check that reuses a still valid result and retries in a better area on an area deny. */
    interface CheckerLite : Checker

    /** Checks repeated at the interval the server asks for, while wagering goes on. */
    interface PeriodicChecker {
        val isActive: Boolean
        fun start(onCheckResult: (CheckResult) -> Unit)
        fun start(onCheckScheduled: () -> Unit, onCheckCompleted: (CheckResult) -> Unit)
        fun lastResult(): CheckResult
        fun stop()
        fun resultCallback(onCheckResult: (checkResult: CheckResult) -> Unit)
        fun timeout(timeoutInMillis: Long): PeriodicChecker
    }

    /** The checks of one user of one client, optionally bound to a jurisdiction area. */
    interface Session {
        fun checker(): Checker
        fun checkerLite(): CheckerLite
        fun periodicChecker(): PeriodicChecker
        fun clientKey(): String
        fun userId(): String
        fun clientBrand(): String?
        fun sessionId(): String
        fun customData(): String?
        fun customData(customData: String?): Session
        fun jurisdictionArea(): JurisdictionArea?
        fun jurisdictionArea(area: JurisdictionArea?): Session
        fun deleteSession()
    }

    /** The session of [clientKey] (with its environment prefix) and [userId]. */
    fun defaultSession(clientKey: String, userId: String): Session

    /** The session last asked for, or the one of the logged-in user; null when there is none. */
    fun defaultSession(): Session?

    /** Lets the log server ask for the SDK's logs: they are then uploaded. */
    fun initializeLogSender()

    /** Adds a receiver of the SDK's log lines. */
    fun addLoggingCallback(callback: (String) -> Unit)

    val sdkStateFlow: StateFlow<SdkState>
    val checkResultFlow: StateFlow<CheckResult>
    val infoFlow: StateFlow<Pair<String, String>>

    fun login(userId: String, client: String?, customData: String?)
    fun wageringEnd(onSuccess: () -> Unit, onException: (Exception) -> Unit)
    fun isClientKeyValid(clientKey: String): Boolean
    fun host(clientKey: String): String
    fun suitableJurisdictionArea(clientKey: String, clientBrand: String?): JurisdictionAreas?
    fun availableJurisdictionAreas(clientKey: String, clientBrand: String?): List<JurisdictionArea>
    fun availableGameTypes(clientKey: String, area: JurisdictionArea?, clientBrand: String?): List<GameType>
}
