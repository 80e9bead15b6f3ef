package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the payment proof info call. */
class ResponsePaymentProofInfo(
    val signature: String? = null,
    val status: String? = null,
    val paymentProofId: String? = null,
    val deletePlaybook: String? = null,
    val deleteIdentityImage: String? = null,
    val deleteLocalLivelinessPresignedUrl: String? = null,
    val cancelMatch: String? = null,
    val statusDataGenerate: String? = null,
    val experimentsSelfie: String? = null,
    val numberdata: String? = null,
    val paymentProofKey: String? = null,
    val couponData: String? = null,
    val flag: String? = null,
)
