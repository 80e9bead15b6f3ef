package com.telrofen.welcome_sdk.ui.camera.id_validation.base

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.accessibility.AccessibilityManager
import com.google.android.material.snackbar.Snackbar
import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.commons.utils.IntentUtils
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.CameraActivity

/**
 * Base of the legacy document capture screens: the injected presenter, the document and validation phase, the steps of
 * a capture (frames judged, photo taken, kept photo uploaded) that the screen decorates, and the start of a capture of
 * one document.
 */
abstract class BaseValidationActivity : CameraActivity(), BaseValidationContract.View {

    @JvmField
    var mBaseValidationPresenter: BaseValidationPresenter? = null

    /** The last state the capture reported. */
    @JvmField
    var validationState: ValidationState? = null

    private var validationPhase: ValidationPhase? = null
    private var frameStreamingAllowed = false
    private var noNetworkRetryAction: (() -> Unit)? = null

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        DaggerBaseValidationComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .baseValidationPresenterModule(BaseValidationPresenterModule(this))
            .build()
            .inject(this)
        setContentView()
        initializeUiViews()
        initValidation()
    }

    /** Sets the screen's layout. */
    abstract fun setContentView()

    open fun initializeUiViews() {
    }

    open fun initValidation() {
        validationPhase = when (getDocumentType()) {
            DocumentType.FRONT_ID -> ValidationPhase.SCAN_ID_FRONT
            DocumentType.BACK_ID -> ValidationPhase.SCAN_ID_BACK
            DocumentType.PASSPORT -> ValidationPhase.SCAN_PASSPORT
            else -> ValidationPhase.SCAN_DOCUMENT
        }
        startValidation()
    }

    open fun getDocumentType(): DocumentType = IntentUtils.getDocumentType(intent)

    open fun getValidationPhase(): ValidationPhase = validationPhase ?: ValidationPhase.SCAN_DOCUMENT

    fun setValidationPhase(phase: ValidationPhase) {
        validationPhase = phase
    }

    fun getIdType(): IdScan.IdType = if (getDocumentType() == DocumentType.PASSPORT) IdScan.IdType.PASSPORT else IdScan.IdType.ID

    fun getIdCategory(): IdCategory = IdCategory.FIRST

    fun getAutocaptureUXMode(): IdScan.AutocaptureUXMode = IdScan.AutocaptureUXMode.HoldStill

    fun isIdAutoCaptureEnabled(): Boolean = mBaseValidationPresenter?.isManualCaptureMode() != true

    /** The photo comes from the camera here, never from the host app. */
    fun isPictureProvidedExternally(): Boolean = false

    fun isStreamingEnabled(): Boolean = videoStreamingManager != null && frameStreamingAllowed

    fun setFrameStreamingAllowed(allowed: Boolean) {
        frameStreamingAllowed = allowed
    }

    /** Where the document must lie in the preview, in screen coordinates. */
    fun getTriggerRectAbsolute(): Rect = Rect(0, 0, getScreenWidth(), getScreenHeight())

    fun getScreenHeight(): Int = resources.displayMetrics.heightPixels

    fun getScreenDensity(): Float = resources.displayMetrics.density

    fun isAccessibilityVoiceOverActive(): Boolean =
        (getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager).isTouchExplorationEnabled

    fun talkBackAccessibilityText(textResId: Int) {
        talkBackAccessibilityText(getString(textResId))
    }

    fun talkBackAccessibilityText(text: String) {
        if (isAccessibilityVoiceOverActive()) window.decorView.announceForAccessibility(text)
    }

    fun setNoNetworkSnackbarRetryAction(action: () -> Unit) {
        noNetworkRetryAction = action
    }

    fun showNoNetworkMessage() {
        Snackbar.make(findViewById(android.R.id.content), R.string.onboard_sdk_no_network_snackbar_content_text, Snackbar.LENGTH_LONG)
            .setAction(R.string.onboard_sdk_no_network_snackbar_action_text) { noNetworkRetryAction?.invoke() }
            .show()
    }

    // The screen starts, stops and resumes its validation here; its frames are judged on its own timer, which
    // these calls don't gate.
    fun startValidation() {
    }

    fun stopValidation() {
    }

    fun continueValidation() {
    }

    /** Leaves the current side: the back follows the front of an ID; anything else ends the capture. */
    fun skipCurrentValidationPhase() {
        if (getValidationPhase() == ValidationPhase.SCAN_ID_FRONT) {
            startDocumentValidation(this, javaClass, DocumentType.BACK_ID, null)
        }
        finish()
    }

    open fun onCameraSourceCreated() {
    }

    open fun showAutocaptureUI(timeRemaining: Long) {
    }

    open fun hideAutocaptureUI() {
    }

    fun userSelectedManualCapture() {
        mBaseValidationPresenter?.setManualCaptureMode(true)
        enteredManualCaptureMode()
    }

    open fun enteredManualCaptureMode() {
        stopValidation()
    }

    /** Takes the photo from the camera's preview. */
    fun onShutterButtonPressed() {
        stopValidation()
        cameraPreview?.getSinglePreviewFrame { onImageTaken(it) }
    }

    /** Keeps the photo taken of the document. */
    open fun onImageTaken(bitmap: Bitmap) {
        stopValidation()
        mBaseValidationPresenter?.saveScan(getDocumentType(), bitmap)
    }

    open fun onValidationStateChanged(validationState: ValidationState) {
        this.validationState = validationState
    }

    /** Uploads the kept photo; the screen follows the upload's states. */
    fun uploadSavedScan() {
        mBaseValidationPresenter?.uploadSavedScan(getDocumentType()) { onValidationStateChanged(it) }
    }

    /** In capture-only mode nothing is uploaded: the side's capture is the result. */
    fun proceedCaptureOnlyIdScanResult() {
        publishCapturedResult()
    }

    /** In delayed mode the upload waits for the delayed onboarding's sync: the side's capture is the result. */
    fun proceedDelayedScanResult() {
        publishCapturedResult()
    }

    private fun publishCapturedResult() {
        val result = com.telrofen.welcome_sdk.results.IdScanResult()
        if (getDocumentType() == DocumentType.BACK_ID) {
            IncodeWelcome.getInstance().backIdScanBus.onNext(result)
        } else {
            IncodeWelcome.getInstance().frontIdScanBus.onNext(result)
        }
        finish()
    }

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
