package com.telrofen.welcome_sdk.data.remote.beans

/** The id image (base64) sent by the front/back id upload calls. */
class UploadIdScanRequest(val image: String)
