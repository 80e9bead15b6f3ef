/*
 * Hosts the capture flow inside its own activity, built from four intent extras that startActivity
 * writes and the getters read back under the same private keys. onCreate turns the document type
 * and face option into flow steps, builds a config with the token and a locale from the issuing
 * country, and starts the flow for a result. onActivityResult forwards that result through the
 * client and then closes the wrapper.
 */
package com.cylanix.core.libs.accountverification.ixsafen

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import com.cylanix.core.libs.accountverification.utils.toLocale
import com.ixsafen.android.sdk.capture.IxsafenConfig
import com.ixsafen.android.sdk.capture.IxsafenFactory
import com.ixsafen.android.sdk.capture.ui.camera.face.stepbuilder.FaceCaptureStepBuilder
import com.ixsafen.android.sdk.capture.ui.options.FlowStep
import com.ixsafen.android.sdk.capture.ui.options.stepbuilder.DocumentCaptureStepBuilder
import com.ixsafen.android.sdk.capture.utils.CountryCode

/**
 * Reads the validated inputs from intent extras, runs the Ixsafen flow, and hands its result to
 * IxsafenWrapperResultListener before finishing.
 */
class IxsafenWrapperActivity : Activity() {

    /**
     * Each getter rereads the intent on every access and throws if its extra is missing.
     */
    private val token: String
        get() = intent.getStringExtra(TOKEN) ?: throw IllegalArgumentException("Required value was null.")

    /**
     * The extra holds the enum name from toString, so valueOf restores the same constant.
     */
    private val faceCapture: IxsafenFaceCaptureOption
        get() = intent.getStringExtra(FACE_CAPTURE)
            ?.let { IxsafenFaceCaptureOption.valueOf(it) }
            ?: throw IllegalArgumentException("Required value was null.")

    /**
     * From API 33 the typed lookup is used; older versions cast the Serializable extra, which
     * startActivity stores as the enum itself.
     */
    private val documentType: IxsafenDocumentType
        get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(DOCUMENT_TYPE, IxsafenDocumentType::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(DOCUMENT_TYPE) as IxsafenDocumentType
        }) ?: throw IllegalArgumentException("Required value was null.")

    private val documentIssuingCountry: CountryCode
        get() = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getSerializableExtra(DOCUMENT_ISSUING_COUNTRY, CountryCode::class.java)
        } else {
            @Suppress("DEPRECATION")
            intent.getSerializableExtra(DOCUMENT_ISSUING_COUNTRY) as CountryCode
        }) ?: throw IllegalArgumentException("Required value was null.")

    /**
     * Only results for this request code are handed on, but the activity finishes after any
     * result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_CODE_IXSAFEN) {
            // Passes the shared result listener, on which the message handler registers its
            // one-shot callback.
            IxsafenFactory.create(this).client.handleActivityResult(resultCode, data, IxsafenWrapperResultListener)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the capture flow is already running, and its result arrives in onActivityResult.
        if (savedInstanceState != null) return

        // The document step is always the first element and is bound to the issuing country. For
        // example, DRIVING_LICENCE with PHOTO gives two steps, document then face photo, while
        // NONE leaves only the document step.
        val steps = mutableListOf<FlowStep>(
            when (documentType) {
                IxsafenDocumentType.DRIVING_LICENCE -> DocumentCaptureStepBuilder.forDrivingLicence()
                IxsafenDocumentType.NATIONAL_IDENTITY_CARD -> DocumentCaptureStepBuilder.forNationalIdentity()
            }.withCountry(documentIssuingCountry).build()
        )

        when (faceCapture) {
            IxsafenFaceCaptureOption.VIDEO -> FaceCaptureStepBuilder.forVideo()
            IxsafenFaceCaptureOption.PHOTO -> FaceCaptureStepBuilder.forPhoto()
            else -> null
        }?.build()?.let {
            steps.add(it)
        }

        // The config locale comes from the issuing country through toLocale.
        val config = IxsafenConfig.Builder(this)
            .withSDKToken(token)
            .withCustomFlow(steps = steps.toTypedArray())
            .withLocale(documentIssuingCountry.toLocale())
            .build()
        // Uses the same request code that onActivityResult checks and onDestroy passes to
        // finishActivity.
        IxsafenFactory.create(this).client.startActivityForResult(this, REQUEST_CODE_IXSAFEN, config)
    }

    override fun onDestroy() {
        // Closes the Ixsafen activity if this wrapper is destroyed first.
        finishActivity(REQUEST_CODE_IXSAFEN)
        super.onDestroy()
    }

    companion object {
        /**
         * Ties the Ixsafen result back to this launch in onActivityResult.
         */
        private const val REQUEST_CODE_IXSAFEN = 1989

        /**
         * NEW_TASK is needed because the context may not be an Activity, as with the config
         * context that the message handler passes.
         */
        fun startActivity(context: Context, token: String, documentType: IxsafenDocumentType, documentIssuingCountry: CountryCode, faceCapture: IxsafenFaceCaptureOption) {
            context.startActivity(Intent(context, IxsafenWrapperActivity::class.java).apply {
                putExtra(TOKEN, token)
                putExtra(DOCUMENT_TYPE, documentType)
                putExtra(DOCUMENT_ISSUING_COUNTRY, documentIssuingCountry)
                putExtra(FACE_CAPTURE, faceCapture.toString())
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }
    }
}

/**
 * Extra keys shared by startActivity and the getters; renaming one side alone makes the getters
 * throw.
 */
private const val TOKEN = "Token"
private const val DOCUMENT_TYPE = "DocumentType"
private const val DOCUMENT_ISSUING_COUNTRY = "DocumentIssuingCountry"
private const val FACE_CAPTURE = "FaceCapture"
