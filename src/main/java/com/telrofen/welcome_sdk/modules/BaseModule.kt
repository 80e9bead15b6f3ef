package com.telrofen.welcome_sdk.modules

import com.telrofen.welcome_sdk.modules.exceptions.ModuleConfigurationException

/** A configured step of a workflow. */
abstract class BaseModule(val module: Modules) {

    /** Checks that the steps configured around this one let it run; by default anything does. */
    @Throws(ModuleConfigurationException::class)
    open fun verifyConfiguration(modules: List<Modules>) {
    }
}
