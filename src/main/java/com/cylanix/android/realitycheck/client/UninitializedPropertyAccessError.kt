package com.cylanix.android.realitycheck.client

/**
 * Thrown by RealityCheckSDK when a required value (client token, environment, region) is blank or
 * invalid. An Error, so catch (e: Exception) does not catch it.
 */
class UninitializedPropertyAccessError(message: String) : Error(message)
