/*
 * Records timings of one check session as metric items through paired start and finish calls on
 * the injected clock, then packs them into a MetricRequest. Each finish method needs its matching
 * start call first, or requireNotNull throws IllegalArgumentException. Force-result durations are
 * kept apart as attempts and are summarised only when build runs.
 */
package tech.solnovia.sdk

import tech.solnovia.dto.ClientInfo
import tech.solnovia.dto.MetricItem
import tech.solnovia.dto.MetricRequest
import tech.solnovia.dto.MetricType.*

class MetricBuilder(private val currentTimeMillis: () -> Long) {
    // Duration of each finished force-result round, in milliseconds.
    private val attempts = mutableListOf<Long>()

    // Accumulates across calls; build adds to it and never clears it.
    private val items = mutableListOf<MetricItem>()

    private var start: Long? = null

    private var initForce: Long? = null

    private var forceResult: Long? = null

    fun build(
        checkRequestId: String,
        clientInfo: ClientInfo,
        metrics: List<MetricItem>
    ): MetricRequest {
        // Count, average and the supplied metrics are all added only when at least one attempt
        // finished; attempts of 100 and 200 give count 2 and average 150.
        if (attempts.size > 0) {
            items.add(MetricItem(NUM_OF_ATTEMPTS, attempts.size.toLong()))
            items.add(MetricItem(AVERAGE_FORCE_RESULT_TIME, attempts.average().toLong()))
            items.addAll(metrics)
        }

        return MetricRequest(checkRequestId, clientInfo, items)
    }

    fun finish(sessionStartTimestamp: Long?) {
        val end = currentTimeMillis()
        val duration = end - requireNotNull(start)
        items.add(MetricItem(FULL_TIME, duration))
        if (sessionStartTimestamp != null) {
            // Reads the clock again instead of reusing end.
            val timeToFirstCheck = currentTimeMillis() - sessionStartTimestamp
            items.add(MetricItem(TIME_TO_FIRST_CHECK, timeToFirstCheck))
        }
    }

    fun forceResultFinish() {
        val end = currentTimeMillis()
        attempts.add(end - requireNotNull(forceResult))
    }

    fun forceResultStart() {
        forceResult = currentTimeMillis()
    }

    fun initForceFinish() {
        val end = currentTimeMillis()
        val duration = end - requireNotNull(initForce)
        items.add(MetricItem(INIT_REQUEST_RESPONSE_TIME, duration))
    }

    fun initForceStart() {
        initForce = currentTimeMillis()
    }

    @Suppress("unused")
    fun start() {
        start = currentTimeMillis()
    }
}
