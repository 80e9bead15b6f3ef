/*
 * Wraps a configuration map in a function value that passes it, together with the held wrapper, to
 * applyCustomConfig.
 */
package com.telrofen.welcome_sdk.commons

internal class ApplyConfigAction(private val wrapper: SardineRiskSdkWrapper) : (Map<String, Any?>) -> Unit {

    override fun invoke(map: Map<String, Any?>) = applyConfig(map)

    private fun applyConfig(map: Map<String, Any?>) {
        SardineRiskSdkWrapper.applyCustomConfig(wrapper, map)
    }
}
