/*
 * Handles file and analytics work for the photo review screen, all through the injected
 * repository. It deletes a reviewed document's temporary image, returns the rounded image file for
 * display, and sends analytics events tagged with the screen name. Both file methods work in the
 * repository's images directory.
 */
package com.telrofen.welcome_sdk.ui.camera.review_photo

import com.telrofen.welcome_sdk.ScreenName
import com.telrofen.welcome_sdk.commons.utils.EventUtils
import com.telrofen.welcome_sdk.commons.utils.FileUtils
import com.telrofen.welcome_sdk.analytics.data.Event
import com.telrofen.welcome_sdk.analytics.data.EventValues
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.Modules
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType

import java.io.File

import javax.inject.Inject

class ReviewPhotoPresenter @Inject constructor(private val incodeWelcomeRepository: IncodeWelcomeRepository) :
        ReviewPhotoContract.Presenter {

    /**
     * Only the address statement, medical and three other-document types have a file deleted, each
     * removing documentType.imageFilename. Every other type keeps its file.
     */
    override fun deleteTempFiles(documentType: DocumentType) {
        when (documentType) {
            DocumentType.ADDRESS_STATEMENT -> FileUtils.deleteFile(incodeWelcomeRepository.imagesDirectory, documentType.imageFilename)
            DocumentType.MEDICAL_DOC -> FileUtils.deleteFile(incodeWelcomeRepository.imagesDirectory, documentType.imageFilename)
            DocumentType.OTHER_DOCUMENT_1 -> FileUtils.deleteFile(incodeWelcomeRepository.imagesDirectory, documentType.imageFilename)
            DocumentType.OTHER_DOCUMENT_2 -> FileUtils.deleteFile(incodeWelcomeRepository.imagesDirectory, documentType.imageFilename)
            DocumentType.OTHER_DOCUMENT_3 -> FileUtils.deleteFile(incodeWelcomeRepository.imagesDirectory, documentType.imageFilename)
            else -> {
                // Do nothing
            }
        }
    }

    override fun getImageFile(documentType: DocumentType): File {
        // Uses the rounded image name, not the plain name that deleteTempFiles removes.
        return FileUtils.getFile(incodeWelcomeRepository.imagesDirectory, documentType.roundedImageFilename)
    }

    override fun sendEvent(event: Event, module: Modules, screenName: ScreenName) {
        // The only parameter is the screen enum's name under the screen-name key, e.g.
        // "QR_TUTORIAL" for ScreenName.QR_TUTORIAL.
        val params = HashMap<String, Any>()
        params[EventValues.SCREEN_NAME.value] = screenName.name
        EventUtils.sendEvent(incodeWelcomeRepository, event, module, params)
    }
}
