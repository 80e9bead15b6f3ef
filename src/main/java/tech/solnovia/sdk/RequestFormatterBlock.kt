/*
 * Makes request JSON omit properties whose values equal their declared defaults.
 */
package tech.solnovia.sdk

import kotlinx.serialization.json.JsonBuilder

internal object RequestFormatterBlock : (JsonBuilder) -> Unit {
    override fun invoke(builder: JsonBuilder) {
        builder.encodeDefaults = false
    }
}
