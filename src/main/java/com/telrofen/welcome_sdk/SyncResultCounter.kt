/*
 * Counts each mapped entity as a success and the rest of the expected total as failures.
 */
package com.telrofen.welcome_sdk

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity

internal class SyncResultCounter(private val totalCount: Int) :
    Function1<List<DelayedOnboardingEntity>, Pair<Int, Int>> {

    override fun invoke(mappedList: List<DelayedOnboardingEntity>): Pair<Int, Int> {
        val successCount = mappedList.size
        val failCount = totalCount - successCount
        // Failures come first: a totalCount of 5 with 3 mapped entities gives (2, 3).
        return Pair(failCount, successCount)
    }

}
