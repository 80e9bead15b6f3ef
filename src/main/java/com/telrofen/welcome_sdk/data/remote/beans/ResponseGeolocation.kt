package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the geolocation call. */
class ResponseGeolocation(val latitude: Double = 0.0, val longitude: Double = 0.0, val currentLocation: String = "")
