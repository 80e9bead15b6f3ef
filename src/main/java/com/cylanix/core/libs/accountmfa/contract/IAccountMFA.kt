package com.cylanix.core.libs.accountmfa.contract

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred

/**
 * Presents an instance of a web view as necessary to register via Multi-Factor Authentication (MFA).
 */
interface IAccountMFA {

	/**
	 * Registers for MFA as necessary.
	 * @param appDomain The domain which will be loaded in order to perform registration.
	 * @return a promise that on success or registration not necessary returns [Unit] or an error if registration fails.
	 */
	fun setupMFAAsync(appDomain: AppDomain?) : Deferred<Unit>
}
