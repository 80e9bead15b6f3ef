/*
 * Runs one forced ACTUAL check. API host resolution starts in the background while coordinates and
 * device info are collected. The Checker send callback then joins that job, so sending starts only
 * after resolution ends. If check returns null, the session's last result is used.
 */
package tech.solnovia.sdk

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import tech.solnovia.dto.CheckRequestType
import tech.solnovia.dto.MetricRequest
import tech.solnovia.dto.MetricType

/** Выполняет полный цикл ACTUAL-проверки. */
internal suspend fun runActualCheck(
    session: Session,
    scope: CoroutineScope,
    sdk: CommonSdk,
    metricChannel: Channel<MetricRequest>,
): CheckResult {
    // Publishes a waiting placeholder result before any work starts.
    session.updateCheckResult(waitingEmptyCheckResult)

    // Throws if the session has no client config yet.
    val clientConfig = session.clientConfig!!
    val pingJob = scope.launch {
        resolveApiHost(session, clientConfig)
    }

    // A missing lite-plus feature counts as disabled.
    val litePlusEnabled = clientConfig.getBooleanFeature("lite-plus") ?: false
    if (litePlusEnabled) {
        // updateAnyway = true requests a coordinate refresh even when it is not otherwise needed.
        sdk.environment.updateCoordinateInfoIfNeeded(
            updateAnyway = true,
            workPeriod = session.workPeriod(),
            metricCollector = session.metricCollector,
            timeout = session.clientConfig.dataCollectionTimeout,
        )
    } else {
        session.metricCollector.measureTime(
            metricType = MetricType.GPS_COLLECTION_TIME,
        ) {
            actualizeGpsData(sdk, session)
        }
    }

    // Device info uses a fixed 10-second work period, refreshes only if needed and skips the app
    // scan.
    sdk.environment.updateDeviceInfoIfNeeded(
        workPeriod = 10.toDuration(DurationUnit.SECONDS),
        updateAnyway = false,
        appScanNeeded = false,
        metricCollector = session.metricCollector,
    )

    // The check is FORCE-type, ignores delay and runs as the first check.
    return Checker(
        xpointApi = sdk.xpointApi,
        environment = sdk.environment,
        metricChannel = metricChannel,
        currentTimeMillis = sdk.services.currentTimeMillis,
        apiInteractionContext = sdk.apiInteractionContext,
    ).check(
        session = session,
        requestType = CheckRequestType.FORCE,
        ignoreDelay = true,
        isFirstCheck = true,
    ) { _, _ ->
        awaitPingAndSend(pingJob, litePlusEnabled, sdk, session)
    } ?: session.lastResult(false)
}
