package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the face match (process face) calls. */
class ResponseProcessFace(val confidence: Double = -1.0)
