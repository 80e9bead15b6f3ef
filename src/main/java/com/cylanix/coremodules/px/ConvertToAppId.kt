/*
 * Chooses an appId either from fixed constants by domain and environment or from a Configuration's
 * mappings.
 */
package com.cylanix.coremodules.px

import com.cylanix.coremodules.config.contract.AppDomain
import com.cylanix.coremodules.config.contract.Environment

class ConvertToAppId: IConvertToAppId {
  private fun defaultAppId(env: Environment) = when (env) {
    is Environment.Prod -> "PX_APP_ID_DEFAULT_PROD"
    else -> "PX_APP_ID_DEFAULT_NONPROD"
  }

  /**
   * Racing has three cases (Prod, Cert, any other), while the default splits only prod and
   * non-prod.
   */
  private fun racingAppId(env: Environment) = when {
    env is Environment.Prod -> "PX_APP_ID_RACING_PROD"
    env is Environment.Cert -> "PX_APP_ID_RACING_CERT"
    else -> "PX_APP_ID_RACING_OTHER"
  }

  override fun toAppId(appDomain: AppDomain, env: Environment) =
    when (appDomain) {
      is AppDomain.Racing -> racingAppId(env)
      else -> defaultAppId(env)
    }

  /**
   * Lookup uses env's exact runtime class, so any class missing from mappings gets fallback.
   */
  override fun toAppId(config: com.cylanix.coremodules.px.Configuration, env: Environment) =
    config.mappings.getOrDefault(env.javaClass, config.fallback)

}
