/*
 * Throws NotImplementedError on every call, and its Nothing return type fits any expected result.
 */
package tech.solnovia.sdk

internal object NotImplementedCheck: () -> Nothing {
    override fun invoke(): Nothing {
        throw NotImplementedError("An operation is not implemented: Not yet implemented")
    }
}
