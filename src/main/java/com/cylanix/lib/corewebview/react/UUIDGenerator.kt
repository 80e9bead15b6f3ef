/*
 * Supplies a new random version 4 UUID string on each call.
 */
package com.cylanix.lib.corewebview.react

import java.util.UUID

class UUIDGenerator : IUUIDGenerator {
    override fun generate(): String {
        return UUID.randomUUID().toString()
    }
}
