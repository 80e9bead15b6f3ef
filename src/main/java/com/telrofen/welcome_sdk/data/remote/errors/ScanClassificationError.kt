package com.telrofen.welcome_sdk.data.remote.errors

/** The backend could not classify the scanned document. */
class ScanClassificationError : Exception()
