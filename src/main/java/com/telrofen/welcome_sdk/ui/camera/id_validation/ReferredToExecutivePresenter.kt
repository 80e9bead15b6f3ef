package com.telrofen.welcome_sdk.ui.camera.id_validation

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.IdScan
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType
import java.io.File
import javax.inject.Inject

/** The ID summary: the stored front/back scan results (0 is success) and the photos the capture saved. */
class ReferredToExecutivePresenter @Inject constructor(
    private val repository: IncodeWelcomeRepository,
    private val view: ReferredToExecutiveContract.View,
) : ReferredToExecutiveContract.Presenter {

    override fun init() {
        view.showResults(repository.getIdType(IdCategory.FIRST) ?: IdScan.IdType.ID)
    }

    override fun getFrontIdResult(): Int = repository.idFrontResult?.resultCode ?: -1

    override fun getBackIdResult(): Int = repository.idBackResult?.resultCode ?: -1

    override fun getImageFile(idType: IdScan.IdType, scanStep: IdScan.ScanStep): File {
        val documentType = when {
            idType == IdScan.IdType.PASSPORT -> DocumentType.PASSPORT
            scanStep == IdScan.ScanStep.BACK -> DocumentType.BACK_ID
            else -> DocumentType.FRONT_ID
        }
        return File(repository.imagesDirectory, documentType.imageFilename)
    }
}
