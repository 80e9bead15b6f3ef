package com.telrofen.welcome_sdk.results

/** Outcome of the eKYC checks, handed to EKYCListener.onEKYCCheckCompleted. */
class EKYCResult(val resultCode: ResultCode)
