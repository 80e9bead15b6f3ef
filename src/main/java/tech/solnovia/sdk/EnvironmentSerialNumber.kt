/*
 * Exposes the environment's serial number as a no-argument function the SDK can call.
 */
package tech.solnovia.sdk

internal class EnvironmentSerialNumber(private val environment: Environment)
    : () -> String {
    override fun invoke(): String = environment.serialNumber()
}
