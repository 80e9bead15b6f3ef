package com.telrofen.welcome_sdk.data.remote.beans

/** A workflow of the organization. */
class Workflow(val id: String? = null, val name: String? = null)
