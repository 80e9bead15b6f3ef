/*
 * Derives an app id string for an environment from either an AppDomain or a Configuration.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Environment

internal interface IConvertToAppId {
    fun toAppId(appDomain: AppDomain, env: Environment): String
    fun toAppId(config: Configuration, env: Environment) : String
}
