/*
 * Turns the Ixsafen capture SDK's error, completion and exit callbacks into a single
 * IxsafenCompletionResult, either Completed or an Error carrying a failure code and message. It
 * passes that result to one callback held in mutable state on this process-wide object.
 * setOnResult must be called before the SDK flow ends, because any result that arrives while no
 * callback is set is dropped.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import com.ixsafen.android.sdk.capture.DocumentType
import com.ixsafen.android.sdk.capture.ExitCode
import com.ixsafen.android.sdk.capture.Ixsafen
import com.ixsafen.android.sdk.capture.errors.IxsafenException
import com.ixsafen.android.sdk.capture.upload.Captures

object IxsafenWrapperResultListener : Ixsafen.IxsafenResultListener {

    /**
     * There is only one slot, so a later setOnResult replaces the earlier callback, and passing
     * null silences every result.
     */
    private var onResult: ((IxsafenCompletionResult) -> Unit)? = null

    fun setOnResult(callback: ((IxsafenCompletionResult) -> Unit)?) {
        onResult = callback
    }

    override fun onError(exception: IxsafenException) {
        // This is a case-sensitive substring check, and a null message falls through to
        // UNKNOWN_ERROR.
        val (result, message) = if (exception.message?.contains("token expired") == true) {
            IxsafenIDScanFailureResult.INVALID_TOKEN to "SDK Token Expired"
        } else {
            IxsafenIDScanFailureResult.UNKNOWN_ERROR to "Flow Error Exception"
        }
        onResult?.invoke(IxsafenCompletionResult.Error(result, message))
    }

    override fun userCompleted(captures: Captures) {
        // Only driving licences and national identity cards are accepted. Any other type, or a
        // missing document, becomes UNSUPPORTED_DOCUMENT, with the raw type (or "null") placed in
        // the message.
        val documentType = when (captures.document?.type) {
            DocumentType.DRIVING_LICENCE -> IxsafenDocumentType.DRIVING_LICENCE
            DocumentType.NATIONAL_IDENTITY_CARD -> IxsafenDocumentType.NATIONAL_IDENTITY_CARD
            else -> null
        }

        if (documentType != null) {
            onResult?.invoke(IxsafenCompletionResult.Completed(documentType))
        } else {
            onResult?.invoke(
                IxsafenCompletionResult.Error(
                    IxsafenIDScanFailureResult.UNSUPPORTED_DOCUMENT,
                    "Unrecognised Document type ${captures.document?.type}"
                )
            )
        }
    }

    override fun userExited(exitCode: ExitCode) {
        val (result, message) = when (exitCode) {
            ExitCode.USER_LEFT_ACTIVITY -> IxsafenIDScanFailureResult.USER_EXIT to "User Exit"
            ExitCode.USER_CONSENT_DENIED -> IxsafenIDScanFailureResult.USER_CONSENT_DENIED to "User Consent Denied"
            // Camera permission denial has no failure code of its own, so only the message tells
            // it apart from other UNKNOWN_ERROR exits.
            ExitCode.CAMERA_PERMISSION_DENIED -> IxsafenIDScanFailureResult.UNKNOWN_ERROR to "Camera Permission"
            else -> IxsafenIDScanFailureResult.UNKNOWN_ERROR to "Unknown Error - exitCode: $exitCode"
        }
        onResult?.invoke(IxsafenCompletionResult.Error(result, message))
    }
}
