package com.telrofen.welcome_sdk.results

/** The front side's scan, handed on as a step's result. */
class FrontIdScanResult(val idScanResult: IdScanResult) : BaseResult()
