package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan

import com.telrofen.welcome_sdk.commons.extensions.toEncodedString
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.id_scan.IdScanModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.ResponseIdScan
import com.telrofen.welcome_sdk.data.remote.beans.UploadIdScanRequest
import com.telrofen.welcome_sdk.modules.IdScan
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import java.io.File

/** Syncs one ID captured offline: uploads its front and back images and stores each side's response. */
class IdScanSynchronizer(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val entityRepository: IdScanModuleRepository,
    private val entity: IdScanEntity
) : EntitySynchronizer<List<Pair<IdScan.ScanStep, ResponseIdScan>>> {

    override val isSynced: Boolean = entity.isSynced

    override fun syncFunction(): Single<out List<Pair<IdScan.ScanStep, ResponseIdScan>>> = Single.defer {
        Observable.concat(
            upload(IdScan.ScanStep.FRONT, entity.frontCaptureId),
            upload(IdScan.ScanStep.BACK, entity.backCaptureId)
        ).toList()
    }

    override fun saveFunction(result: List<Pair<IdScan.ScanStep, ResponseIdScan>>): Completable =
        Observable.fromIterable(result).concatMapCompletable { (side, response) ->
            entityRepository.saveIdScanResponse(response, entity.id, side)
        }

    // A side whose image file is missing is skipped.
    private fun upload(side: IdScan.ScanStep, path: String?): Observable<Pair<IdScan.ScanStep, ResponseIdScan>> {
        if (path.isNullOrEmpty() || !File(path).exists()) {
            return Observable.empty()
        }
        val request = UploadIdScanRequest(File(path).readBytes().toEncodedString())
        val call = if (side == IdScan.ScanStep.FRONT) {
            welcomeRepository.sendFrontIdScan(request)
        } else {
            welcomeRepository.sendBackIdScan(request)
        }
        return call.take(1).map { side to it }
    }
}
