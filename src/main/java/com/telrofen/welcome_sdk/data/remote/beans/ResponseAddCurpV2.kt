package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the CURP v2 call (CURP, MRZ id and CIC). */
class ResponseAddCurpV2(val success: Boolean = false)
