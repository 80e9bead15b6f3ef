package com.telrofen.welcome_sdk.data.remote.errors

/** The scan has too much shadow. */
class ScanShadowError : Exception()
