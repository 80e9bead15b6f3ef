package com.telrofen.welcome_sdk.results

/** Outcome of the video selfie, published once its video upload is over. */
class VideoSelfieResult(val resultCode: ResultCode)
