// Stand-in for the EvreRen anti-bot SDK, which no registry serves (see README, stubs/).
package com.evreren.mobile_sdk.main

/** NONE: the SDK intercepts no request; the app asks for headers and hands blocked responses in. */
enum class PXPolicyUrlRequestInterceptionType { NONE }
