/*
 * Contract for starting a user verification that later completes with true or false.
 */
package com.cylanix.core.libs.accountverification.contract

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred

interface IAccountVerification {
	fun verifyUserAsync(appDomain: AppDomain?): Deferred<Boolean>
}
