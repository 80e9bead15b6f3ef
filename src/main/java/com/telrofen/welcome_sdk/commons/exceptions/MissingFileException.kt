package com.telrofen.welcome_sdk.commons.exceptions

/** A capture's file was missing or unreadable when the offline onboarding was synced. */
class MissingFileException @JvmOverloads constructor(cause: Throwable? = null) : Exception(cause)
