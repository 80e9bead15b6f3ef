package com.cylanix.android.awgeolocation.config

/** getInstance was given a context that is not, and has no, Application. */
class ApplicationContextNotProvidedException : IllegalArgumentException("An Application context is required")

/** No config has been set yet. */
class ConfigNotSetException : IllegalStateException("Geolocation config not set")
