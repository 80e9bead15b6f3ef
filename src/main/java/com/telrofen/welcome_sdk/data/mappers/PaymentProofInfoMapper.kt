/*
 * Copies thirteen fields of a network payment-proof response into a PaymentProofInfoResult, with
 * no conversion or validation.
 */
package com.telrofen.welcome_sdk.data.mappers

import com.telrofen.welcome_sdk.data.remote.beans.ResponsePaymentProofInfo
import com.telrofen.welcome_sdk.results.PaymentProofInfoResult

internal fun ResponsePaymentProofInfo.toPaymentProofInfoResult(): PaymentProofInfoResult {
    // Arguments are positional, so their order must follow the PaymentProofInfoResult constructor;
    // reordering its parameters can misassign values without a compile error.
    return PaymentProofInfoResult(
        signature,
        status,
        paymentProofId,
        deletePlaybook,
        deleteIdentityImage,
        deleteLocalLivelinessPresignedUrl,
        cancelMatch,
        statusDataGenerate,
        experimentsSelfie,
        numberdata,
        paymentProofKey,
        couponData,
        flag
    )
}
