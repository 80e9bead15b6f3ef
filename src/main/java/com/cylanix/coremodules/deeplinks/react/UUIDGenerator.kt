/*
 * Produces random UUID strings used as unique native callback ids.
 */
package com.cylanix.coremodules.deeplinks.react

import java.util.UUID

class UUIDGenerator : IUUIDGenerator {
    override fun generate(): String {
        return UUID.randomUUID().toString()
    }
}
