package com.telrofen.welcome_sdk

/** An error the SDK reports to a listener: the exception and its message. */
class IncodeWelcomeError(val exception: Throwable, val message: String? = exception.message)
