package com.telrofen.welcome_sdk.modules.exceptions

/** A module is configured in a way the workflow can't run. */
class ModuleConfigurationException(message: String) : Exception(message)
