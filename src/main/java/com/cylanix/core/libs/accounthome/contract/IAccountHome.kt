package com.cylanix.core.libs.accounthome.contract

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred

/**
 * Returns without waiting; await the result to suspend until the modal closes.
 */
interface IAccountHome {
    /**
     * Presents the account settings modal.
     *
     * @return a [Deferred] that completes when the modal is closed
     */
    fun presentAccountSettingsAsync(appDomain: AppDomain?): Deferred<Unit>
}
