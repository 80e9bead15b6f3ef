/*
 * Asks the SDK environment to refresh GPS coordinates, taking every setting from the session.
 */
package tech.solnovia.sdk

/** Запрашивает обновление GPS координат. */
internal suspend fun actualizeGpsData(
    sdk: CommonSdk,
    session: Session,
) {
    // The work period, metric collector and data collection timeout all come from the session.
    sdk.environment.actualizeGps(
        workPeriod = session.workPeriod(),
        metricCollector = session.metricCollector,
        timeout = session.clientConfig.dataCollectionTimeout,
    )
}
