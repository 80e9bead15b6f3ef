/*
 * Runs a status check for a session through XpointApi and retries until it gets an ALLOWED answer,
 * reaches an attempt limit or passes a deadline. Each attempt builds a ClientInfo, sends it either
 * as one checkStatus call or through a force flow that starts a job and polls for its result, and
 * then sends one metric to metricChannel. The session's activity is re-checked between steps, and
 * an inactive session ends the check with null. At the end, the outcome is either written to the
 * session as a CheckResult or turned into a generic denial on the session.
 */
package tech.solnovia.sdk

import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlin.time.TimeSource
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import logging.LoggerHolder
import tech.solnovia.dto.CheckPhase
import tech.solnovia.dto.CheckRequestType
import tech.solnovia.dto.CheckStatus
import tech.solnovia.dto.ClientInfo
import tech.solnovia.dto.CommonRequest
import tech.solnovia.dto.ForceCheckStatus
import tech.solnovia.dto.ForceCheckStatusRequest
import tech.solnovia.dto.MetricRequest
import tech.solnovia.uuid

/**
 * All deadlines are measured with currentTimeMillis, and all waits go through delayWrapper, which
 * defaults to coroutine delay. API calls run in apiInteractionContext.
 */
internal class Checker(
    internal val xpointApi: XpointApi,
    private val environment: Environment,
    private val metricChannel: Channel<MetricRequest>,
    private val currentTimeMillis: () -> Long,
    private val delayWrapper: suspend (duration: Duration) -> Unit = ::delay,
    private val apiInteractionContext: CoroutineContext,
) {
    /**
     * Returns the job's data on COMPLETED, a DENIED status on FAILED, or null once the session is
     * inactive. It throws when neither the poll count nor the time budget yields an answer.
     */
    private suspend fun sendForceRequest(
        session: Session,
        clientInfo: ClientInfo,
        checkProgressBase: String,
        metricBuilder: MetricBuilder
    ): CheckStatus? {
        val start = currentTimeMillis()
        // The deadline is 200 000 ms after start, separate from check's own deadline.
        val endBefore = start + FORCE_MAX_WAIT_INTERVAL

        session.updateProgress("$checkProgressBase; sending verification information")

        metricBuilder.initForceStart()
        val init = xpointApi.initForce(session, CommonRequest(clientInfo))
        metricBuilder.initForceFinish()
        // A missing jobId is thrown before the retry loop, so it goes straight to check's catch
        // and is not retried here.
        val jobId = init.jobId ?: throw RuntimeException(init.debugInfo.message)
        // 200 000 / 1000 gives 200 polls.
        val countMax = (FORCE_MAX_WAIT_INTERVAL / FORCE_SLEEP_INTERVAL.inWholeMilliseconds).toInt()
        var lastException: Exception? = null
        for (count in 0 until countMax) {
            try {
                if (!session.isActive()) return null

                session.updateProgress("$checkProgressBase; waiting for verification result")

                // The first poll is immediate, and each later poll waits FORCE_SLEEP_INTERVAL
                // first.
                if(count != 0) {
                    delayWrapper(FORCE_SLEEP_INTERVAL)
                }

                if (!session.isActive()) return null

                session.updateProgress("$checkProgressBase; sending recheck request")
                val request = ForceCheckStatusRequest(jobId, clientInfo)
                metricBuilder.forceResultStart()
                val forceCheck = xpointApi.forceResult(session, request)
                metricBuilder.forceResultFinish()

                if (!session.isActive()) return null

                // Any status other than FAILED or COMPLETED counts as still pending and moves on
                // to the next poll.
                when (forceCheck.jobStatus) {
                    ForceCheckStatus.FAILED -> {
                        // FAILED is reported as a DENIED answer with error 4000 and
                        // nextCheckInterval 0, not as an exception, so check treats it as an
                        // answered attempt.
                        return CheckStatus(
                            listOf(
                                CheckResponseError(
                                    4000,
                                    "The service is temporarily overloaded. Please try again later"
                                )
                            ),
                            clientInfo.requestId,
                            CheckResponseStatus.DENIED,
                            0,
                            CheckRequestType.FORCE,
                            forceCheck.debugInfo
                        )
                    }

                    ForceCheckStatus.COMPLETED -> {
                        val end = currentTimeMillis()
                        val delta = end - start
                        // This throw happens inside the try, so it is caught below and the job is
                        // polled again.
                        if (forceCheck.data == null) {
                            logger.w { "Done with NO DATA" }
                            throw RuntimeException("status is COMPLETED by data is null in $delta")
                        } else {
                            logger.d { "Done with ${forceCheck.data.status} in ${delta.milliseconds.inWholeSeconds}" }
                            var result = forceCheck.data

                            // When a jwt is present, the identity and location fields from the
                            // outer response replace those in data.
                            if (forceCheck.jwt != null) {
                                result = result.copy(
                                    jwt = forceCheck.jwt,
                                    userId = forceCheck.userId,
                                    clientId = forceCheck.clientId,
                                    country = forceCheck.country,
                                    state = forceCheck.state,
                                    latitude = forceCheck.latitude,
                                    longitude = forceCheck.longitude,
                                )
                            }
                            return result
                        }
                    }

                    else -> {}
                }
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cancelled coroutine stops instead of being
                // retried.
                if (e is CancellationException) throw e
                logger.w { "Exception on receive force result: $e, will to retry" }
                lastException = e
            }
            // Checked after every poll, including failed ones. lastException is null if every poll
            // only saw a pending job.
            if (currentTimeMillis() >= endBefore) {
                logger.w { "  failed by timestamp" }
                throw RuntimeException("Can't get info after $FORCE_MAX_WAIT_INTERVAL", lastException)
            }
        }
        logger.w { "  failed by retry count" }
        throw RuntimeException("Can't get info after $countMax attempts", lastException)
    }

    /**
     * Returns null when the session goes inactive mid-check, or when no attempt got any answer, in
     * which case the session is denied. Otherwise it returns the ALLOWED result or the last
     * non-allowed one.
     */
    suspend fun check(
        session: Session,
        requestType: CheckRequestType,
        ignoreDelay: Boolean,
        isFirstCheck: Boolean,
        verifyDataSync: suspend (Session, Boolean) -> Unit,
    ): CheckResult? {
        val timer = TimeSource.Monotonic.markNow()
        logger.d { "Checking (${requestType.name})..." }

        session.updateProgress("Start checking...")

        // The deadline starts at 5 minutes and can only be moved earlier, as done below.
        var endBefore = currentTimeMillis() + MAX_CHECK_WAIT_TIME_LIMIT
        var checkResult: CheckStatus? = null
        var lastThrowable: Throwable? = null
        var traceId: String? = null
        var firstClientInfo: ClientInfo? = null
        // A first check gets exactly one attempt.
        val maxTries = if (isFirstCheck) 1 else MAX_CHECK_TOTAL_COUNT
        var tries = 0
        while (tries < maxTries) {
            if (session.isActive().not()) {
                logger.i("Stopping the check since session is inactive 1")
                return null
            }

            // A new MetricBuilder is made for each attempt, so each attempt sends its own metric.
            val metricBuilder = MetricBuilder(currentTimeMillis).apply { start() }
            val checkProgressBase = "Attempting to connect"
            logger.v { "Try ${tries + 1} from $maxTries" }

            try {
                session.updateProgress("$checkProgressBase; collecting device information")

                verifyDataSync(session, requestType.isForceCheck())

                if (session.isActive().not()) {
                    logger.i("Stopping the check since session is inactive 2")
                    return null
                }

                // Unless ignoreDelay is set, each attempt waits 2 s for INTERVAL checks and 1 s
                // for other types.
                if (!ignoreDelay) {
                    if (requestType == CheckRequestType.INTERVAL) {
                        delayWrapper(WAIT_BEFORE_INTERVAL_CHECK)
                    } else {
                        delayWrapper(WAIT_BEFORE_FORCE_CHECK_INTERVAL)
                    }
                }

                val requestId = uuid()
                val custom = session.customData ?: ""
                // every attempt after the first one shares the trace id of the first attempt
                val phase = if (traceId == null) CheckPhase.INITIAL else CheckPhase.RECHECK
                // The trace id is the first attempt's requestId, and each later attempt reuses it.
                val clientInfo = ClientInfo(
                    session.id,
                    requestId,
                    session.userId,
                    session.serialNumber,
                    session.toSystemInfo(),
                    environment.getDeviceInfo(),
                    session.clientBrand,
                    custom,
                    requestType,
                    phase,
                    traceId ?: requestId,
                    session.jurisdictionArea(),
                )
                if (traceId == null) {
                    traceId = requestId
                }

                // a retry after an answered but not allowed attempt goes through the force flow
                checkResult = if (requestType.isForceCheck() || (tries > 0 && lastThrowable == null)) {
                    // After an exception, lastThrowable is set, so the next non-force attempt goes
                    // back to checkStatus.
                    withContext(apiInteractionContext) {
                        sendForceRequest(session, clientInfo, checkProgressBase, metricBuilder)
                    }
                } else {
                    session.updateProgress("$checkProgressBase; communicating with")
                    withContext(apiInteractionContext) {
                        xpointApi.checkStatus(session, CommonRequest(clientInfo))
                    }
                }

                // Only WAGERING_START passes the session start timestamp into the metric.
                val startTimestamp =
                    if (requestType == CheckRequestType.WAGERING_START) session.startTimestamp else null
                metricBuilder.finish(startTimestamp)
                // The metric is sent before the answer is examined, so denied and null outcomes
                // are also reported. This send suspends while the channel is full.
                metricChannel.send(
                    metricBuilder.build(requestId, clientInfo, session.metricCollector.retrieve())
                )

                // A null here comes from sendForceRequest on an inactive session. It ends the
                // check without denying.
                val status = checkResult ?: return null
                // nextCheckInterval is in seconds, as the conversion below shows.
                session.actualizeWorkFrequency(status.nextCheckInterval)
                if (status.status == CheckResponseStatus.ALLOWED) {
                    val result = status.toResult()
                    session.updateCheckResult(result)
                    return result
                }

                // do not keep retrying past the moment the next regular check is due
                val nextCheckTime = currentTimeMillis() + status.nextCheckInterval.seconds.inWholeMilliseconds
                if (nextCheckTime < endBefore) {
                    endBefore = nextCheckTime - session.workPeriod().inWholeMilliseconds * 2
                }
                firstClientInfo = firstClientInfo ?: clientInfo
                // Clearing lastThrowable marks this attempt as answered, which routes the next one
                // into the force flow.
                lastThrowable = null
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                logger.w(e) { "Exception on check location: ${e.message}, will to retry" }
                lastThrowable = e
            }

            // Leaving here skips the increment, so tries counts only the attempts that did not hit
            // the deadline.
            if (currentTimeMillis() >= endBefore) break

            tries++
        }

        session.updateProgress("Check done")

        var result: CheckResult? = null
        // checkResult is not reassigned when an attempt throws, so it keeps the last answered
        // status. It is null only if no attempt got an answer.
        if (checkResult == null) {
            val finished = currentTimeMillis() >= endBefore
            val throwable = lastThrowable ?: Error("Unknown error")
            // This produces either "No result after timeout" or, for example, "No result after 5
            // attempt(s)".
            val message: String =
                "No result after ${if (finished) "timeout" else "$maxTries attempt(s)"}"
            logger.i(message, throwable)
            session.denyByGenericReason(true, reason = message)
        } else {
            val checkResultJson = Json.encodeToString(checkResult)
            logger.a("Next check ${checkResult.nextCheckType} in ${checkResult.nextCheckInterval} sec, check result: $checkResultJson")
            // A non-allowed last answer is still stored on the session and returned.
            result = checkResult.toResult()
            session.updateCheckResult(result)
        }

        val elapsed = timer.elapsedNow()
        logger.d { "Done check (${requestType.name}) in ${elapsed.inWholeSeconds} seconds" }

        return result
    }

    /**
     * Time limits are stored in milliseconds, and the waits are stored as Durations.
     */
    companion object : LoggerHolder() {
        private const val MAX_CHECK_TOTAL_COUNT = 5
        private val MAX_CHECK_WAIT_TIME_LIMIT = 5.minutes.inWholeMilliseconds
        private val FORCE_MAX_WAIT_INTERVAL = 200.seconds.inWholeMilliseconds
        private val FORCE_SLEEP_INTERVAL = 1.seconds
        private val WAIT_BEFORE_FORCE_CHECK_INTERVAL = 1.seconds
        private val WAIT_BEFORE_INTERVAL_CHECK = 2.seconds
    }
}
