/*
 * Shows a results screen after ID capture: the front scan outcome and, unless the document is a
 * passport, the back scan outcome, each with its captured photo framed and sized to fit the
 * screen. safeOnCreate inflates the view binding, injects the presenter through a Dagger component
 * built from the shared SDK repository component, and then calls the presenter's init.
 * showResults, part of the View contract, fills both sections, querying the presenter for result
 * codes and image files. The close button returns RESULT_OK, while back press goes through
 * handleExit and may post USER_CANCELLED on the idProcessBus.
 */
package com.telrofen.welcome_sdk.ui.camera.id_validation

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.transition.TransitionManager

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.extensions.preventDoubleClick
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.databinding.OnboardSdkActivityReferredToExecutiveBinding
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import com.telrofen.welcome_sdk.ui.BaseActivity

import javax.inject.Inject

/**
 * Displays a summary screen with the front and back id scan results.
 */
class ReferredToExecutiveActivity : BaseActivity(), ReferredToExecutiveContract.View {

    /**
     * Filled by the inject call in safeOnCreate; any use before that throws because the property
     * is lateinit.
     */
    @Inject
    lateinit var mPresenter: ReferredToExecutivePresenter
    private lateinit var binding: OnboardSdkActivityReferredToExecutiveBinding

    /**
     * Lazy so the dimension is read only once resources are available; the pixel value is
     * truncated to Int and used as padding, margin and frame width in the photo size math.
     */
    private val previewFrameThickness by lazy {
        resources.getDimension(R.dimen.onboard_sdk_photo_preview_frame_thickness).toInt()
    }

    override val screenName: ScreenName = ScreenName.ID_SUMMARY
    final override val module = Modules.ID

    override fun closeScreen() {
        finish()
    }

    /**
     * The listener handed to handleExit, when invoked, reports USER_CANCELLED on the idProcessBus
     * and then finishes.
     */
    override fun onBackPressed() {
        handleExit(DialogInterface.OnClickListener { _, _ ->
            IncodeWelcome.getInstance().idProcessBus.onNext(
                    IdProcessResult(ResultCode.USER_CANCELLED))
            finish()
        })
    }

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)

        binding = OnboardSdkActivityReferredToExecutiveBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Injection must come before mPresenter.init(), since init is called on the injected
        // instance.
        DaggerReferredToExecutiveComponent.builder()
                .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance()
                        .incodeWelcomeRepositoryComponent)
                .referredToExecutivePresenterModule(ReferredToExecutivePresenterModule(this))
                .build()
                .inject(this)

        mPresenter.init()

        // preventDoubleClick guards against repeated taps; RESULT_OK reaches the activity that
        // used startForResult.
        binding.closeButton.setOnClickListener { view ->
            view.preventDoubleClick()
            setResult(Activity.RESULT_OK)
            closeScreen()
        }
    }

    override fun showResults(idType: IdScan.IdType) {
        binding.resultsContainer.visibility = View.VISIBLE
        // Animates the layout changes made to the container below.
        TransitionManager.beginDelayedTransition(binding.resultsContainer)

        // The frame thickness is applied both as padding inside the photo and as margin on its
        // section, matching what setBackSectionVisible does for the back.
        binding.frontPhoto.setPadding(
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness
        )
        val layoutParams = binding.frontSection.layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness,
                previewFrameThickness
        )
        binding.frontSection.layoutParams = layoutParams

        showFrontResult(binding, idType)

        // A passport has only a front, so its back section is GONE and showBackResult is skipped.
        setBackSectionVisible(binding, idType != IdScan.IdType.PASSPORT)
        if (idType != IdScan.IdType.PASSPORT) {
            showBackResult(binding, idType)
        }
    }

    private fun showFrontResult(
            binding: OnboardSdkActivityReferredToExecutiveBinding,
            idType: IdScan.IdType
    ) {
        // A result code of 0 means success; any other value shows failure styling, with separate
        // failure text for a passport.
        if (mPresenter.getFrontIdResult() == 0) {
            binding.frontPhoto.setBackgroundResource(R.drawable.onboard_sdk_bg_border_success)
            binding.frontStatus.setImageResource(R.drawable.onboard_sdk_results_status_ok)
            binding.frontMessage.setText(R.string.onboard_sdk_validation_front_id_scan_success)
        } else {
            binding.frontPhoto.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail)
            binding.frontStatus.setImageResource(R.drawable.onboard_sdk_results_status_fail)
            binding.frontMessage.setText(
                    if (idType == IdScan.IdType.PASSPORT)
                        R.string.onboard_sdk_validation_passport_scan_failure
                    else
                        R.string.onboard_sdk_validation_front_id_scan_failure
            )
        }
        loadPhoto(idType, IdScan.ScanStep.FRONT, binding.frontPhoto)
    }

    private fun showBackResult(
            binding: OnboardSdkActivityReferredToExecutiveBinding,
            idType: IdScan.IdType
    ) {
        // Same rule as the front: 0 is success, anything else is failure.
        if (mPresenter.getBackIdResult() == 0) {
            binding.backPhoto.setBackgroundResource(R.drawable.onboard_sdk_bg_border_success)
            binding.backStatus.setImageResource(R.drawable.onboard_sdk_results_status_ok)
            binding.backMessage.setText(R.string.onboard_sdk_validation_back_id_scan_success)
        } else {
            binding.backPhoto.setBackgroundResource(R.drawable.onboard_sdk_bg_border_fail)
            binding.backStatus.setImageResource(R.drawable.onboard_sdk_results_status_fail)
            binding.backMessage.setText(R.string.onboard_sdk_validation_back_id_scan_failure)
        }
        loadPhoto(idType, IdScan.ScanStep.BACK, binding.backPhoto)
    }

    private fun setBackSectionVisible(
            binding: OnboardSdkActivityReferredToExecutiveBinding,
            isVisible: Boolean
    ) {
        // GONE rather than INVISIBLE, so the hidden section takes no layout space.
        binding.backPhoto.visibility = if (isVisible) View.VISIBLE else View.GONE
        binding.backSection.visibility = if (isVisible) View.VISIBLE else View.GONE

        // Make the frame look bolder.
        if (isVisible) {
            binding.backPhoto.setPadding(
                    previewFrameThickness,
                    previewFrameThickness,
                    previewFrameThickness,
                    previewFrameThickness
            )
            val layoutParams = binding.backSection.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.setMargins(
                    previewFrameThickness,
                    previewFrameThickness,
                    previewFrameThickness,
                    previewFrameThickness
            )
            binding.backSection.layoutParams = layoutParams
        }
    }

    private fun loadPhoto(idType: IdScan.IdType, scanStep: IdScan.ScanStep, view: ImageView) {
        var bitmap: Bitmap? = null
        val imageFile = mPresenter.getImageFile(
                idType,
                scanStep
        )
        // If the file is missing or cannot be decoded, the margins are reset and the view gets no
        // image.
        if (imageFile.exists()) {
            bitmap = BitmapUtils.getBitmapFromFile(imageFile)
        }

        if (bitmap == null) {
            resetPhotoMargins(view)
            return
        } else if (bitmap.height > bitmap.width) {
            bitmap = BitmapUtils.rotateBitmap(bitmap, 90f)
        }

        // If rotation yields no bitmap, nothing is shown.
        if (bitmap == null) {
            return
        }

        // Screen width minus the horizontal margin on each side and the frame on each side; for a
        // 1080 screen, a margin of 48 and a frame of 8 this is 1080 - 96 - 16 = 968.
        val availableWidth = getScreenWidth() - resources.getDimension(
                R.dimen.onboard_sdk_photo_preview_margin_horizontal
        ).toInt() * 2 - previewFrameThickness * 2

        var w = availableWidth

        val aspectRatio = bitmap.width.toFloat() / bitmap.height

        // If the photo is taller than wide better don't display it too long either
        if (aspectRatio < 0.75f) {
            // An image narrower than 3:4 is shrunk further; a ratio of 0.5 gives 968 * 0.5 / 0.75
            // = 645.
            w = (w * (aspectRatio / 0.75f)).toInt()
        }

        // Height follows from the ratio; a 1600x1000 bitmap (ratio 1.6) at w = 968 gives h = 605,
        // then w = 984 and responsiveH = 621 after the frame is added.
        val h = (w / aspectRatio).toInt()

        w += previewFrameThickness * 2
        val responsiveH = h + previewFrameThickness * 2

        // Calculate the ratio bewteen the adapted layout dimensions
        // and the original bitmap data to properly draw the frame
        // over the image
        val screenToBitmapRatio = bitmap.height.toFloat() / h

        // RoundedCorners rounds the bitmap in its own pixels before it is scaled into the view, so
        // the on-screen radius is multiplied by bitmap height over shown height (1000 / 605 ≈ 1.65
        // in the example); Math.max keeps the radius at least 1, since RoundedCorners rejects a
        // radius of 0.
        val scaledCornerRadius = (resources.getDimension(
                R.dimen.onboard_sdk_rounded_rectangle_inner_radius).toInt() * screenToBitmapRatio
                ).toInt()

        Glide.with(this)
                .load(bitmap)
                .transform(RoundedCorners(Math.max(scaledCornerRadius, 1)))
                .into(view)
        // The size is set in a posted runnable, after the current layout pass, and includes the
        // frame on both sides so the padding surrounds the image.
        view.post {
            val params = view.layoutParams as ConstraintLayout.LayoutParams
            params.width = w
            params.height = responsiveH
            view.layoutParams = params
        }
    }

    /**
     * Used when there is no image, giving the empty view the normal horizontal preview margins
     * instead of the sized frame.
     */
    private fun resetPhotoMargins(imageView: ImageView) {
        val params = imageView.layoutParams as ConstraintLayout.LayoutParams
        params.setMarginStart(resources.getDimension(R.dimen.onboard_sdk_photo_preview_margin_horizontal).toInt())
        params.setMarginEnd(resources.getDimension(R.dimen.onboard_sdk_photo_preview_margin_horizontal).toInt())
        imageView.layoutParams = params
    }

    companion object {

        /**
         * Launches with request code 1; a close-button exit returns RESULT_OK to the caller's
         * result handling.
         */
        @JvmStatic
        fun startForResult(activity: Activity) {
            activity.startActivityForResult(
                    Intent(activity, ReferredToExecutiveActivity::class.java),
                    1
            )
        }
    }

}
