/*
 * Exposes the estimator's server time conversion as a plain (Long) -> Long function.
 */
package tech.solnovia.sdk

internal class ServerTimeConverter(private val estimator: ServerTimeEstimator) : (Long) -> Long {
    override fun invoke(time: Long): Long = estimator.convertToServerTime(time)
}
