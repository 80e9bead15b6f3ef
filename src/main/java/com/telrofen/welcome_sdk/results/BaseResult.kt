package com.telrofen.welcome_sdk.results

/** A step's result as the SDK hands it on. */
open class BaseResult
