package com.telrofen.welcome_sdk.results

/** Outcome of the step where the user accepts the video selfie. */
class AcceptVideoSelfieResult(val resultCode: ResultCode)
