/*
 * Exposes one nullable, read-write state string for implementations to hold.
 */
package com.cylanix.sportsbook.core.data

interface IStateStore {
    var state: String?
}
