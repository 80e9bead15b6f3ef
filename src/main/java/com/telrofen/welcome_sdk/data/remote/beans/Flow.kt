package com.telrofen.welcome_sdk.data.remote.beans

/** A flow of the organization. */
class Flow(val id: String? = null, val name: String? = null)
