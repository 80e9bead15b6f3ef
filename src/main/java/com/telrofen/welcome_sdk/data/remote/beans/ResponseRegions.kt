package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the regions call. */
class ResponseRegions(val regions: List<String> = emptyList())
