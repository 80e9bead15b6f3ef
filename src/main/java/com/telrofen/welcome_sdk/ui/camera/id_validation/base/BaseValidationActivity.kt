package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.ui.camera.CameraActivity

/** Base of the legacy document capture screens: the injected presenter, and the start of a capture of one document. */
abstract class BaseValidationActivity : CameraActivity(), BaseValidationContract.View {

    @JvmField
    var mBaseValidationPresenter: BaseValidationPresenter? = null

    companion object {
        // The capture screen started when the caller names none (ValidationActivity, named so until it builds).
        private const val DEFAULT_VALIDATION_ACTIVITY = "com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity"

        @JvmStatic
        fun startDocumentValidation(
            context: Context,
            validationActivityClass: Class<out BaseValidationActivity>?,
            documentType: DocumentType,
            options: Bundle?,
        ) {
            val intent = if (validationActivityClass != null) {
                Intent(context, validationActivityClass)
            } else {
                Intent().setClassName(context, DEFAULT_VALIDATION_ACTIVITY)
            }
            context.startActivity(intent.putExtra(IntentUtils.EXTRA_DOCUMENT_TYPE, documentType), options)
        }
    }
}
