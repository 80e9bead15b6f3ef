package com.telrofen.welcome_sdk.ui.selfie_result

import com.telrofen.welcome_sdk.IdCategory
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.modules.FaceMatch
import io.reactivex.Single

/** The pictures the face match animation starts from: the cropped selfie and the ID's face. */
data class FaceMatchViewState(val selfiePath: String, val idFacePath: String)

/** Builds the face match screen's first state from the pictures the repository saved. */
class FaceMatchViewStateGenerator(private val repository: IncodeWelcomeRepository) {

    fun generate(faceMatch: FaceMatch): Single<FaceMatchViewState> = Single.fromCallable {
        val idFacePath = if (faceMatch.idCategories == listOf(IdCategory.SECOND)) {
            repository.frontSecondIdFaceCropPath
        } else {
            repository.frontIdFaceCropPath
        }
        FaceMatchViewState(repository.croppedSelfiePath, idFacePath)
    }
}
