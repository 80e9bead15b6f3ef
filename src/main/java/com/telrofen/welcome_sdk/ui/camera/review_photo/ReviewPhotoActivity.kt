package com.telrofen.welcome_sdk.ui.camera.review_photo

import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Bundle
import android.widget.ImageView
import com.telrofen.welcome_sdk.IncodeWelcome
import com.telrofen.welcome_sdk.R
import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.BaseActivity
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

/**
 * Shows the photo the validation camera took; the user keeps it (RESULT_OK) or takes it again (RESULT_CANCELED,
 * and the document's temporary image is deleted).
 */
class ReviewPhotoActivity : BaseActivity(), ReviewPhotoContract.View {

    override val screenName = ScreenName.VALIDATION
    override val module = Modules.DOCUMENT_CAPTURE

    lateinit var mReviewPhotoPresenter: ReviewPhotoPresenter

    private lateinit var documentType: DocumentType

    override fun safeOnCreate(savedInstanceState: Bundle?) {
        super.safeOnCreate(savedInstanceState)
        setContentView(R.layout.onboard_sdk_activity_review_photo)
        DaggerReviewPhotoComponent.builder()
            .incodeWelcomeRepositoryComponent(IncodeWelcome.getInstance().incodeWelcomeRepositoryComponent)
            .reviewPhotoPresenterModule(ReviewPhotoPresenterModule(this))
            .build()
            .inject(this)
        documentType = intent.getSerializableExtra(EXTRA_DOCUMENT_TYPE) as DocumentType
        val image = mReviewPhotoPresenter.getImageFile(documentType)
        findViewById<ImageView>(R.id.reviewPhoto).setImageBitmap(BitmapFactory.decodeFile(image.path))
        findViewById<android.view.View>(R.id.btnReviewContinue).setOnClickListener {
            setResult(Activity.RESULT_OK)
            finish()
        }
        findViewById<android.view.View>(R.id.btnReviewRetake).setOnClickListener { retake() }
    }

    override fun onBackPressed() {
        retake()
    }

    private fun retake() {
        mReviewPhotoPresenter.deleteTempFiles(documentType)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val REQUEST_CODE_REVIEW_PHOTO = 4201
        const val EXTRA_DOCUMENT_TYPE = "onboard_sdk_review_document_type"

        @JvmStatic
        fun startForResult(activity: Activity, documentType: DocumentType, options: Bundle?) {
            val intent = Intent(activity, ReviewPhotoActivity::class.java).putExtra(EXTRA_DOCUMENT_TYPE, documentType)
            activity.startActivityForResult(intent, REQUEST_CODE_REVIEW_PHOTO, options)
        }
    }
}
