package com.telrofen.welcome_sdk.results

/** The payment proof the server read, as the SDK hands it to the host app. */
class PaymentProofInfoResult(
    val signature: String?,
    val status: String?,
    val paymentProofId: String?,
    val deletePlaybook: String?,
    val deleteIdentityImage: String?,
    val deleteLocalLivelinessPresignedUrl: String?,
    val cancelMatch: String?,
    val statusDataGenerate: String?,
    val experimentsSelfie: String?,
    val numberdata: String?,
    val paymentProofKey: String?,
    val couponData: String?,
    val flag: String?,
)
