/*
 * Checks the raw scan inputs from a message and either completes the promise at once with an error
 * JSON or launches the capture flow. Validation runs in a fixed order (token, document type,
 * issuing country, face capture), and the first failing check decides the error, so a blank token
 * with a bad document still gives INVALID_TOKEN. When every check passes, a result listener is
 * registered and the flow is launched. The promise is later completed with whatever result that
 * listener receives.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import android.content.Context
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC
import com.ixsafen.android.sdk.capture.utils.CountryCode
import kotlinx.coroutines.CompletableDeferred

class IxsafenIDScanOnMessageHandler(
    private val coreIoC: ICoreIoC,
    private val launchIxsafenFlowUseCase: (context: Context, token: String, documentType: IxsafenDocumentType, documentIssuingCountry: CountryCode, faceCapture: IxsafenFaceCaptureOption) -> Unit = { context, token, documentType, documentIssuingCountry, faceCapture ->
        IxsafenWrapperActivity.startActivity(context, token, documentType, documentIssuingCountry, faceCapture)
    }
) : IIxsafenIDScanOnMessageHandler {

    // Resolved on every access and only read at launch, so inputs that fail validation never need
    // a registered config.
    private val context: Context
        get() = coreIoC.resolve(ICoreConfig::class.java)?.context
            ?: throw IllegalArgumentException("Please ensure that context is registered on ICoreConfig")

    override fun onMessage(token: String?, document: String?, issuingCountry: String?, faceCapture: String?, promise: CompletableDeferred<String>?) {
        if (token.isNullOrBlank()) {
            resolve(promise, IxsafenCompletionResult.Error(IxsafenIDScanFailureResult.INVALID_TOKEN, "Invalid Token"))
            return
        }
        val documentType = IxsafenDocumentType.parse(raw = document)
        if (documentType == null) {
            resolve(promise, IxsafenCompletionResult.Error(IxsafenIDScanFailureResult.UNSUPPORTED_DOCUMENT, "Unrecognised Document Type - $document"))
            return
        }
        // Any exception from valueOf becomes null and so an INVALID_ISSUING_COUNTRY error; null
        // input is first turned into an empty name, which fails the same way.
        val documentIssuingCountry = runCatching { CountryCode.valueOf(issuingCountry?.uppercase().orEmpty()) }.getOrNull()
        if (documentIssuingCountry == null) {
            resolve(promise, IxsafenCompletionResult.Error(IxsafenIDScanFailureResult.INVALID_ISSUING_COUNTRY, "Invalid Document Issuing Country"))
            return
        }
        // Matching ignores case: "photo" becomes PHOTO, while "selfie" or null fails valueOf and
        // yields INVALID_FACE_CAPTURE.
        val faceCaptureOption = runCatching { IxsafenFaceCaptureOption.valueOf(faceCapture?.uppercase().orEmpty()) }.getOrNull()
        if (faceCaptureOption == null) {
            resolve(promise, IxsafenCompletionResult.Error(IxsafenIDScanFailureResult.INVALID_FACE_CAPTURE, "Invalid Face Capture Option"))
            return
        }
        // One-shot listener: resolves the promise with the flow result, then detaches itself
        IxsafenWrapperResultListener.setOnResult { result ->
            resolve(promise, result)
            IxsafenWrapperResultListener.setOnResult(null)
        }
        // The listener is registered before this launch, so it is already in place when the flow
        // reports back.
        launchIxsafenFlowUseCase(context, token, documentType, documentIssuingCountry, faceCaptureOption)
    }

    // A null promise drops the result; a promise that is already completed keeps its first value.
    private fun resolve(promise: CompletableDeferred<String>?, result: IxsafenCompletionResult) {
        promise?.complete(result.toJson())
    }
}
