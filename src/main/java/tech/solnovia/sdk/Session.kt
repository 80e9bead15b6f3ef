/*
 * Keeps the mutable state of one verification session in atomic references: the latest check
 * result with its expiry time, the active and started flags, listeners, and settings copied
 * between sessions. A result enters through updateCheckResult, which stamps it with an expiry and
 * fans it out to listeners. lastResult and isActive read that state and, when the device clock
 * moves backward, a stored allowed result has expired, the gap between calls is too long or the
 * idle timeout passes, they deny through denyByReason, which stores the denial and may call stop.
 * stop runs its body once, and the stored result stays in place afterwards, so several readers
 * check for an allowed result on an inactive session. apiHost must be assigned, directly or
 * through copyConfigurableFields, before it is read, or it throws.
 */
package tech.solnovia.sdk

import co.touchlab.kermit.Severity

import kotlin.Pair
import kotlin.collections.joinToString
import kotlin.math.roundToInt
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds

import tech.solnovia.AtomicReference
import tech.solnovia.CasMap
import tech.solnovia.freeze
import tech.solnovia.uuid
import tech.solnovia.dto.CheckRequestType
import tech.solnovia.dto.GpsItem
import tech.solnovia.dto.JurisdictionArea
import tech.solnovia.dto.SystemInfo
import tech.solnovia.dto.UserKey

import logging.LoggerHolder

class Session(
    val key: SessionKey,
    val platform: String,
    val osVersion: String,
    val mobileVersion: String?,
    val serialNumber: String,
    val currentTimeMillis: () -> Long,
    val clientConfigService: ClientConfigService? = null,
    val continuesWithDelay: Duration? = null,
    private val onSessionStopped: (() -> Unit)? = null,
    private val clientSideDenyListener: ((session: Session, deniedBy: CheckResult, reason: String) -> Unit)? = null
) {
    /**
     * The id getter relies on this check with a non-null assertion, so a key without a session id
     * is rejected at construction.
     */
    init {
        checkNotNull(key.sessionId)
    }

    internal val actions = Actions(currentTimeMillis)

    val webVersionRef = AtomicReference<String?>(null)
    val webClientVersion: String?
        get() = webVersionRef.value
    val customDataRef = AtomicReference<String?>(null)

    val customData: String?
        get() = customDataRef.value

    fun jurisdictionArea(): JurisdictionArea? = jurisdictionAreaRef.value

    /**
     * There are four outcomes. An equal area is ignored. A started session that is still active
     * keeps its area. A started but stopped session takes the new area and clears the next
     * interval check time and every last-sent stamp, so lastSent then reports 0 for all types. A
     * session that has not started just takes the value.
     */
    fun jurisdictionArea(newJA: JurisdictionArea?) {
        val oldJA = jurisdictionAreaRef.value
        if (oldJA == newJA) {
            logger.d("Jurisdiction area change ignored since the session already have same JA")
        } else if (hasStarted()) {
            if (isActive()) {
                logger.i("Jurisdiction area change ignored since the session is in progress")
            } else {
                jurisdictionAreaRef.value = newJA
                nextIntervalCheckTimeRef.value = null
                lastSentByDataType.update { emptyMap() }
            }
        } else {
            jurisdictionAreaRef.value = newJA
        }
    }
    private val jurisdictionAreaRef = AtomicReference<JurisdictionArea?>(null)
    private val clientConfigRef = AtomicReference<ClientConfig?>(null)
    var clientConfig: ClientConfig?
        get() = clientConfigRef.value
        set(value) {
            clientConfigRef.value = value
        }

    /**
     * Maps each data type to a millisecond stamp; lastSent reads a missing type as 0.
     */
    private val lastSentByDataType = CasMap<CollectedDataType, Long>()
    val id: String
        get() = key.sessionId!!
    val clientKey: String
        get() = key.clientKey
    val clientBrand: String?
        get() = key.clientBrand
    val environmentType: EnvironmentType
        get() = key.environmentType

    /**
     * Concatenates the environment prefix directly with the client key, with no separator.
     */
    val originalKey: String
        get() = "${environmentType.prefix}${clientKey}"

    // fields used internally
    private val active = AtomicReference(true)
    private val started = AtomicReference(false)
    /**
     * The string template prints null as text when mobileVersion is null; updateUserAgent swaps in
     * a different prefix.
     */
    private val userAgentRef = AtomicReference("xpoint-sdk-native/$mobileVersion $platform/$osVersion")
    /**
     * Holds pending external GPS fixes until additionalGps() drains them.
     */
    private val additionalGpsRef = AtomicReference(setOf<GpsItem>())
    /**
     * Set by isActive on each call while active; the gap since this stamp is used to detect a
     * sleep longer than SLEEP_TIMEOUT.
     */
    private val prevTimestampRef = AtomicReference(currentTimeMillis())
    /**
     * The pair is the stored result and the millisecond time it expires; at construction the
     * second value is the creation time.
     */
    private val checkResultRef = AtomicReference(Pair(emptyCheckResult, currentTimeMillis()))
    private val nextIntervalCheckTimeRef = AtomicReference<Long?>(null)

    private val listenerRef = AtomicReference<StateListener?>(null)
    private val resultListenerRef = AtomicReference<((CheckResult) -> Unit)?>(null)
    private val checkEventListener = AtomicReference<(() -> Unit)?>(null)
    private val startTimestampRef = AtomicReference(currentTimeMillis())
    /**
     * Chooses between the 10 s and 60 s work periods; actualizeWorkFrequency and copyFields change
     * it.
     */
    private val frequentModeEnabled = AtomicReference(true)

    /**
     * Idle timeout in milliseconds; while null, isActive does not check idleness.
     */
    private val timeoutRef = AtomicReference<Long?>(null)
    private val lastAccessedRef = AtomicReference(currentTimeMillis())
    private val apiHostRef = AtomicReference<String?>(null)

    /**
     * Reading throws IllegalArgumentException until a host has been assigned.
     */
    var apiHost: String
        get() = apiHostRef.value ?: throw IllegalArgumentException("Session wasn't initialized by config service")
        set(value) {
            apiHostRef.value = value
        }
    val userId
        get() = key.userId

    internal val metricCollector: MetricCollector = MetricCollector(currentTimeMillis)

    companion object : LoggerHolder() {
        // Compared against nextCheckInterval, which allowTimeout treats as seconds; an interval of
        // 120 enables frequent mode, while 240 or 300 do not.
        private const val CHECK_DELAY_LIMIT = 240L

        val SLEEP_TIMEOUT = 30.minutes
        // The generic and time-change denials are copied with a fresh requestId on each use; the
        // timeout denial is shared as it is, with a null requestId.
        internal val DENIED_BY_GENERIC_REASON: CheckResult = deniedResult(
            CheckResponseError(
                4000,
                "We cannot verify that you're within a permitted area. \nTo help us verify your location make sure your Location Services is turned on and that multiple WiFi connections are within range of your device. \nPlease, address items above then try again."
            )
        )
        internal val DENIED_BY_TIMEOUT: CheckResult = deniedResult(
            CheckResponseError(
                5010,
                "There is no longer a valid wagering session. Please refresh or try again to continue."
            )
        )
        internal val DENIED_BY_TIME_CHANGE: CheckResult = deniedResult(
            CheckResponseError(
                3006,
                "We have detected that the device time has been modified. Please correct the time on your device to match your time zone, then try again."
            )
        )

        // A zero next interval makes updateCheckResult set the expiry to the current time, and
        // FORCE is the requested next check type.
        private fun deniedResult(error: CheckResponseError): CheckResult = CheckResult(
            requestId = null,
            status = CheckResponseStatus.DENIED,
            errors = listOf(error),
            nextCheckInterval = 0,
            nextCheckType = CheckRequestType.FORCE,
            jwt = null, userId = null, clientId = null, country = null, state = null, latitude = null, longitude = null
        )
    }

    /**
     * Coordinates are scaled to integer millionths, so 40.7128 becomes 40712800, and accuracy is
     * narrowed to Float.
     */
    fun additionalGps(latitude: Double, longitude: Double, accuracy: Double, timestamp: Long) {
        val accuracyFloat = accuracy.toFloat()
        val newGpsItem = GpsItem(
            adId = "",
            latitudeE6 = (latitude * 1e6).roundToInt(),
            longitudeE6 = (longitude * 1e6).roundToInt(),
            accuracy = accuracyFloat,
            provider = "external",
            timestamp = timestamp
        )
        additionalGpsRef.value = (additionalGpsRef.value + newGpsItem).freeze()
    }

    fun copyConfigurableFields(from: Session) {
        apiHostRef.value = from.apiHostRef.value
        clientConfigRef.value = from.clientConfigRef.value
        customDataRef.value = from.customData
        jurisdictionAreaRef.value = from.jurisdictionAreaRef.value
        timeoutRef.value = from.timeoutRef.value
        userAgentRef.value = from.userAgent()
        webVersionRef.value = from.webClientVersion
    }

    /**
     * The APP stamp is left out, so lastSent(APP) reads 0 and appSendNeeded holds for the new
     * session. Result, mode and start time are carried over only when the old session had a next
     * interval check time.
     */
    fun copyFields(oldSession: Session) {
        lastSentByDataType.update {
            oldSession.lastSentByDataType.snapshot().filterKeys { key -> key !== CollectedDataType.APP }
        }
        copyConfigurableFields(oldSession)

        // Then change anything in this class to make this session start with the same state as oldSession
        oldSession.nextIntervalCheckTimeRef.value?.let {
            nextIntervalCheckTimeRef.value = oldSession.nextIntervalCheckTimeRef.value
            checkResultRef.value = oldSession.checkResultRef.value
            frequentModeEnabled.value = oldSession.frequentModeEnabled.value
            startTimestampRef.value = oldSession.startTimestampRef.value
        }
    }

    /**
     * Returns the stored time only after stop, while the kept result is still ALLOWED; otherwise
     * returns null.
     */
    fun nextIntervalCheckTime(): Long? =
        if (!active.value && checkResultRef.value.first.status == CheckResponseStatus.ALLOWED) nextIntervalCheckTimeRef.value else null

    fun nextIntervalCheckTime(value: Long?) {
        nextIntervalCheckTimeRef.value = value
    }

    fun actualizeWorkFrequency(nextCheckInterval: Int) {
        frequentModeEnabled.value = (nextCheckInterval < CHECK_DELAY_LIMIT)
    }

    /**
     * With a 30 s interval this gives 30 s + 60 s grace + 1 s = 91 s.
     */
    fun allowTimeout(): Duration {
        return checkResultRef.value.first.nextCheckInterval.seconds + gracePeriod() + 1.seconds
    }

    /**
     * True when the stored APP stamp is earlier than now, including when no stamp exists, since
     * that reads as 0.
     */
    fun appSendNeeded(): Boolean = lastSent(CollectedDataType.APP) < currentTimeMillis()

    fun lastSent(type: CollectedDataType): Long = lastSentByDataType.snapshot()[type] ?: 0L

    fun userAgent() = userAgentRef.value

    /**
     * A stopped session with a kept ALLOWED result yields emptyCheckResult. Otherwise a backward
     * clock denies, and an allowed result past its expiry denies only once the 60 s grace has also
     * passed, unless noGracePeriod skips the grace. Example: with expiry 100000 ms, now = 130000
     * returns the stored result, and now = 160000 denies by timeout.
     */
    fun lastResult(
        stopIfDeny: Boolean,
        updateAccessed: Boolean = false,
        sendDeny: Boolean = true,
        noGracePeriod: Boolean = false,
        checkExpired: Boolean = true,
    ): CheckResult {
        if (checkResultRef.value.first.status == CheckResponseStatus.ALLOWED && !active.value) return emptyCheckResult
        val now = currentTimeMillis()
        // The check is delegated to ObservedTime; when it fails, the session is denied with the
        // time-change result and no timestamps are touched.
        if (!ObservedTime.isTimeIncreasing(now)) {
            if (logger.config.minSeverity <= Severity.Debug) {
                logger.processLog(Severity.Debug, logger.tag, null, "Stopping session because device time change detected")
            }
            return denyByTimeDecreaseReasons(stopIfDeny, sendDeny = sendDeny)
        }
        if (updateAccessed) {
            lastAccessedRef.value = now
        }
        val (lastCheckResult, lastCheckTimestamp) = checkResultRef.value
        // The now >= lastCheckTimestamp test means a result whose expiry is still in the future is
        // returned unchanged.
        if (checkExpired && now >= lastCheckTimestamp && lastCheckResult.status.allowed) {
            val timeoutByResultExpired = lastCheckTimestamp.milliseconds + gracePeriod()
            if (noGracePeriod || now.milliseconds >= timeoutByResultExpired) {
                logger.a("Session timeout due to expiration of stored result")
                return denyByTimeout(stopIfDeny, "Session timeout due to expiration of stored result", sendDeny)
            } else {
                if (logger.config.minSeverity <= Severity.Debug) {
                    logger.processLog(Severity.Debug, logger.tag, null, "Stopping session IGNORED because of grace period")
                }
            }
        }
        return lastCheckResult
    }

    fun lastSent(type: CollectedDataType, value: Long) {
        lastSentByDataType.set(type, value)
    }

    fun gracePeriod() = 60.seconds

    /**
     * The loop repeats whenever the value seen by the swap differs from the one just read, so
     * fixes added between the read and the reset are kept for a later call rather than dropped.
     */
    fun additionalGps(): Set<GpsItem> {
        var value: Set<GpsItem>
        // take the collected items and reset the set atomically
        do {
            value = additionalGpsRef.value
        } while (value != additionalGpsRef.compareAndSwap(value, emptySet()))
        return value
    }

    fun markStarted(): Boolean = !started.compareAndSwap(false, true)

    fun hasStarted(): Boolean = started.value

    /**
     * Two stop conditions run in order. A gap above 30 minutes since the previous call while
     * active denies by timeout and stops. Then, if a timeout is set, more idle time than that
     * since the last access also stops the session. Example: timeout 600000, last access 1000000,
     * now 1700000 gives 700000 > 600000, so it stops.
     */
    public fun isActive(updateAccessed: Boolean = false): Boolean {
        val now = currentTimeMillis()
        if (updateAccessed) {
            lastAccessedRef.value = now
        }

        if (active.value) {
            val dt = (now - prevTimestampRef.value).milliseconds
            if (dt > SLEEP_TIMEOUT) {
                logger.i("Stopping session $id due to long inactivity $dt")
                denyByTimeout(
                    true,
                    "Stopping session due to long inactivity $dt"
                )
            }
            // Updated even when the sleep check stopped the session, so the next gap is measured
            // from this call.
            prevTimestampRef.value = now
        }

        val timeout = timeoutRef.value
        // Re-read after the sleep check, so a stop triggered there is already visible here.
        val active = active.value
        if (active && timeout != null) {
            val accessTime = lastAccessedRef.value
            if (now - accessTime > timeout) {
                logger.i("Stopping session $id due to timeout expiration (timeout = $timeout, last access = $accessTime)")
                denyByTimeout(true, "Stopping session due to timeout expiration")
            }
        }

        return active
    }

    /**
     * The state listener and the result callback get every status; only ALLOWED and DENIED also
     * produce an SDK state and a progress message.
     */
    fun notifyCheckResultChange(result: CheckResult) {
        listenerRef.value?.onCheckResultUpdate(key, result)
        resultListenerRef.value?.invoke(result)
        when (result.status) {
            CheckResponseStatus.ALLOWED -> {
                listenerRef.value?.onSdkStateUpdate(SdkState.ALLOWED)
            }

            CheckResponseStatus.DENIED -> {
                listenerRef.value?.onSdkStateUpdate(SdkState.DENIED)
            }

            else -> {

            }
        }
        when (result.status) {
            CheckResponseStatus.ALLOWED -> {
                updateProgress("Verification Complete")
            }

            CheckResponseStatus.DENIED -> {
                // Each error becomes one line of the form "Error code: description"; null errors
                // give an empty message.
                updateProgress(result.errors?.joinToString(separator = "\n") { "Error ${it.code}: ${it.description}" } ?: "")
            }

            else -> Unit
        }
    }

    fun sendCheckEvent() {
        checkEventListener.value?.invoke()
    }

    fun setCheckEventListener(listener: () -> Unit) {
        checkEventListener.value = listener
    }

    fun setTimeout(timeoutInMillis: Long) {
        timeoutRef.value = timeoutInMillis
    }

    /**
     * The compare-and-swap makes the body run once. The stored result is not cleared, and the
     * empty result goes out only if the stored status is ALLOWED or WAITING. The result callback
     * is dropped while the state listener is kept.
     */
    fun stop() {
        if (active.compareAndSwap(true, false)) {
            logger.i("Stopping session $id")
            val status = checkResultRef.value.first.status
            if (status == CheckResponseStatus.ALLOWED || status == CheckResponseStatus.WAITING) {
                // notify listeners with an empty result
                notifyCheckResultChange(emptyCheckResult)
            }
            resultListenerRef.value = null
            onSessionStopped?.invoke()
        }
    }

    /**
     * The denial is stored and broadcast before stop, so stop sees a DENIED status and sends no
     * empty result after it.
     */
    private fun denyByReason(
        stopIfDeny: Boolean,
        checkResult: CheckResult,
        reason: String = "unknown",
        sendDeny: Boolean = true
    ): CheckResult {
        if (sendDeny) {
            clientSideDenyListener?.invoke(this, checkResult, reason)
        }
        updateCheckResult(checkResult)
        if (stopIfDeny) {
            stop()
        }
        return checkResult
    }

    internal fun denyByGenericReason(
        stopIfDeny: Boolean,
        requestID: String = uuid(),
        reason: String = "unknown",
        sendDeny: Boolean = true
    ): CheckResult =
        denyByReason(stopIfDeny, DENIED_BY_GENERIC_REASON.copy(requestId = requestID), reason, sendDeny)

    internal fun denyByTimeout(stopIfDeny: Boolean, reason: String = "unknown", sendDeny: Boolean = true): CheckResult =
        denyByReason(stopIfDeny, DENIED_BY_TIMEOUT, reason, sendDeny)

    internal fun denyByTimeDecreaseReasons(
        stopIfDeny: Boolean,
        requestID: String = uuid(),
        sendDeny: Boolean = true
    ): CheckResult =
        denyByReason(stopIfDeny, DENIED_BY_TIME_CHANGE.copy(requestId = requestID), "Time decreasing", sendDeny)

    /**
     * Example: now = 1000000 ms and an interval of 30 gives an expiry of 1030000.
     */
    fun updateCheckResult(result: CheckResult) {
        val now = currentTimeMillis()
        val update = Pair(result, now + result.nextCheckInterval.seconds.inWholeMilliseconds)
        checkResultRef.value = update
        notifyCheckResultChange(result)
    }

    /**
     * A listener is set only when none is present, so later calls leave the first one in place.
     */
    fun updateListener(listener: StateListener) {
        listenerRef.compareAndSwap(null, listener)
    }

    /**
     * The first element of the pair is always an empty string here.
     */
    fun updateProgress(progress: String) {
        listenerRef.value?.onInfoUpdate(Pair("", progress))
    }

    fun updateResultListener(onCheckResult: ((CheckResult) -> Unit)?) {
        resultListenerRef.value = onCheckResult
    }

    fun updateSessionStartTimestamp(start: Long) {
        startTimestampRef.value = start
    }

    /**
     * The caller's string is appended after the platform and OS versions, replacing the default
     * agent.
     */
    fun updateUserAgent(userAgent: String) {
        userAgentRef.value = "xpoint-sdk-web/$mobileVersion $platform/$osVersion $userAgent"
    }

    val startTimestamp: Long
        get() = startTimestampRef.value

    fun workPeriod() = if (frequentModeEnabled.value) 10.seconds else 60.seconds

    fun toUserKey() = UserKey(
        deviceId = serialNumber,
        userId = userId,
        clientBrand = clientBrand,
        jurisdictionArea = jurisdictionAreaRef.value
    )

    /**
     * mobileVersion fills both mobileVersion and sdkVersion.
     */
    fun toSystemInfo() = SystemInfo(
        platform = platform,
        mobileVersion = mobileVersion,
        jsVersion = webVersionRef.value,
        sdkVersion = mobileVersion
    )
}
