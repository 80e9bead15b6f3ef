package tech.solnovia.sdk

import kotlinx.serialization.json.JsonBuilder

internal object RequestFormatterBlock : (JsonBuilder) -> Unit {
    override fun invoke(p1: JsonBuilder) {
        // Properties still at their default value are left out of encoded JSON.
        p1.encodeDefaults = false
    }
}
