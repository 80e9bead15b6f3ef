package com.telrofen.welcome_sdk.data

/** A face's recognition template and, once predicted, the known face it matches best. */
class RecognitionFaceInfo @JvmOverloads constructor(val template: String, val name: String? = null, val predictionConfidence: Float = -1f)
