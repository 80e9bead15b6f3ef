/*
 * Gathers metric items from timed operations into one list that retrieve hands out and empties.
 * Each addition stores a new list built from the previous one.
 */
package tech.solnovia.sdk

import tech.solnovia.AtomicReference
import tech.solnovia.dto.MetricItem
import tech.solnovia.dto.MetricType

class MetricCollector(private val currentTimeMillis: () -> Long) {
    private val items = AtomicReference<List<MetricItem>>(emptyList())

    fun addMeasurement(metricType: MetricType, milliseconds: Long) {
        items.value = items.value + MetricItem(metricType, milliseconds)
    }

    fun measureDurationTillNow(metricType: MetricType, start: Long) {
        items.value = items.value + MetricItem(metricType, currentTimeMillis() - start)
    }

    suspend fun <T> measureTime(metricType: MetricType, doSomething: suspend () -> T): T {
        val start = currentTimeMillis()
        // If doSomething throws, also never runs and nothing is recorded.
        return doSomething().also { measureDurationTillNow(metricType, start) }
    }

    /**
     * Non-suspending form of measureTime with the same recording rule.
     */
    fun <T> measureTimeA(metricType: MetricType, doSomething: () -> T): T {
        val start = currentTimeMillis()
        return doSomething().also { measureDurationTillNow(metricType, start) }
    }

    fun retrieve(): List<MetricItem> {
        val value = items.value
        items.value = emptyList()
        return value
    }
}
