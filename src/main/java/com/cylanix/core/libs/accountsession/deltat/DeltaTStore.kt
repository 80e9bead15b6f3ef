/*
 * Keeps the latest deltaT, computed from a server date, in a StateFlow: update recomputes it,
 * getDeltaT reads the current value, and observers receive only non-null values.
 */
package com.cylanix.core.libs.accountsession.deltat

import com.cylanix.core.libs.accountsession.usecase.CalculateDeltaTUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull

internal class DeltaTStore(private val calculateDeltaTUseCase: CalculateDeltaTUseCase) : IDeltaTStore {

    /**
     * Starts as null, so getDeltaT returns null until the first update.
     */
    private val deltaTStateFlow: MutableStateFlow<Long?> = MutableStateFlow(null)

    override fun getDeltaT() = deltaTStateFlow.value

    override val observableDeltaT: Flow<Long>
        get() = deltaTStateFlow.filterNotNull()

    override fun update(rawServerDate: String?) {
        deltaTStateFlow.value = calculateDeltaTUseCase.calculate(rawServerDate)
    }
}
