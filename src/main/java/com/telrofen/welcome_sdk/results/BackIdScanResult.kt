package com.telrofen.welcome_sdk.results

/** The back side's scan, handed on as a step's result. */
class BackIdScanResult(val idScanResult: IdScanResult) : BaseResult()
