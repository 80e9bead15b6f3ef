package com.cylanix.core.libs.accountsession.deltat

import kotlinx.coroutines.flow.Flow

/**
 * Contract for how deltaT is stored.
 */
interface IDeltaTStore {
    /**
     * Read the current deltaT.
     */
    fun getDeltaT(): Long?

    /**
     * Observe changes to delta t
     */
    val observableDeltaT: Flow<Long>

    /**
     * Update the deltaT using current server date
     */
    fun update(rawServerDate: String?)
}
