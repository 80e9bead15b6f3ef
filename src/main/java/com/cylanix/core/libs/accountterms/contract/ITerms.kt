/*
 * Declares an operation that accepts terms asynchronously, with an optional app domain.
 */
package com.cylanix.core.libs.accountterms.contract

import com.cylanix.coremodules.config.contract.AppDomain
import kotlinx.coroutines.Deferred

public interface ITerms {
    public fun acceptTermsAsync(appDomain: AppDomain?): Deferred<Boolean>
}
