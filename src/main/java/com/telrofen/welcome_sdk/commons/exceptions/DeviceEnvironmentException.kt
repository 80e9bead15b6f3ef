package com.telrofen.welcome_sdk.commons.exceptions

/** The capture runs in an environment the SDK doesn't trust (an injected camera feed); the step ends with it. */
class DeviceEnvironmentException : Exception()
