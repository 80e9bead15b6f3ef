package com.cylanix.core.libs.accounthome

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred

/**
 * The modal is launched on a coroutine, so callers get the Deferred before it appears.
 */
interface IAccountHomeModalPresenter {
    /**
     * Presents the account settings modal.
     *
     * @return a [Deferred] that completes when the modal is closed
     */
    fun presentAccountSettings(appDomain: AppDomain?): Deferred<Unit>
}
