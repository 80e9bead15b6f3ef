package com.telrofen.welcome_sdk.data.remote.errors

/** The scan has too much glare. */
class ScanGlareError : Exception()
