package com.telrofen.welcome_sdk.data.remote.errors

/** The scan is not sharp enough. */
class ScanSharpnessError : Exception()
