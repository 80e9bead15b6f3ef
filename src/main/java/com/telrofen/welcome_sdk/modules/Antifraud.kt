package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/**
 * Has no options, so its only state is the ANTIFRAUD module type.
 */
class Antifraud() : BaseModule(Modules.ANTIFRAUD) {

    // No configuration requirements to check for this module.
    @Throws(ModuleConfigurationException::class)
    override fun verifyConfiguration(modules: List<Modules>) {
    }
}
