/*
 * Uploads a locally stored selfie scan and saves the server result for its entity. On each
 * subscription, syncFunction encodes the image file to Base64, sends it through AddFaceMapper, and
 * maps failures with MissingFileMapper and then ErrorToResponseMapper. saveFunction stores a
 * ResponseAddFace under the entity id.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.commons.exceptions.MissingFileException
import com.telrofen.welcome_sdk.commons.utils.BitmapUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan.SelfieScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.Single
import java.io.File

class SelfieScanSynchronizer(
    private val welcomeRepo: IncodeWelcomeRepository,
    private val entityRepo: SelfieScanModuleRepository,
    private val entity: SelfieScanEntity
) : EntitySynchronizer<ResponseAddFace> {
    // The sync state is read once, when the synchronizer is created
    private val synced: Boolean = entity.isSynced

    override val isSynced: Boolean get() = synced

    /**
     * Defer runs the file check and encoding at each subscription, not when syncFunction is
     * called.
     */
    override fun syncFunction(): Single<ResponseAddFace> =
        Single.defer { buildSync() }

    private fun buildSync(): Single<ResponseAddFace> {
        val data = entity.singleScanResult
        // A null, empty or nonexistent path skips the upload and succeeds with a missing-file
        // response.
        return if (!data.isNullOrEmpty() && File(data).exists()) {
            val encodedFile = Single.fromCallable { encodeImage(entity) }
            // Encoding errors must become MissingFileException here, before the upload, so the
            // final mapper turns them into a response.
            val missingFileHandled = encodedFile.onErrorResumeNext(MissingFileMapper)
            val faceAdded = missingFileHandled.flatMap(AddFaceMapper(this, entity))
            faceAdded.onErrorResumeNext(ErrorToResponseMapper)
        } else {
            Single.just(ResponseAddFace(MissingFileException()))
        }
    }

    /**
     * Either !! throws inside fromCallable, so the error flows to MissingFileMapper.
     */
    private fun encodeImage(entity: SelfieScanEntity): String = BitmapUtils.getBase64FromBitmap(
        BitmapUtils.getBitmapFromFile(File(entity.singleScanResult!!))
    )!!

    override fun saveFunction(value: ResponseAddFace): Completable = saveFace(value)

    private fun saveFace(it: ResponseAddFace): Completable =
        Completable.defer { entityRepo.saveSelfieScanResult(it, entity.id) }

    companion object {
        @JvmStatic
        fun welcomeRepoOf(synchronizer: SelfieScanSynchronizer): IncodeWelcomeRepository =
            synchronizer.welcomeRepo
    }
}
