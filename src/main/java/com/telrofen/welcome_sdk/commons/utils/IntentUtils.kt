package com.telrofen.welcome_sdk.commons.utils

import android.content.Intent
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/** Reads what the SDK's screens hand each other in their intents. */
object IntentUtils {
    const val EXTRA_DOCUMENT_TYPE = "onboard_sdk_document_type"

    @JvmStatic
    fun getDocumentType(intent: Intent): DocumentType = intent.getSerializableExtra(EXTRA_DOCUMENT_TYPE) as DocumentType
}
