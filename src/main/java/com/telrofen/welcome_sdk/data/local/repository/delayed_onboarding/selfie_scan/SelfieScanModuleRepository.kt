package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.selfie_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.remote.beans.ResponseAddFace
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

/** Repository of the selfies captured offline and of their upload results. */
class SelfieScanModuleRepository @Inject constructor(private val db: DelayedOnboardingDatabase) {

    fun createEmptySelfieScanEntry(flowId: Long, order: Int): Completable {
        return Single.zip(
            db.selfieScanDao().insertSelfieScan(SelfieScanEntity()),
            db.moduleTypeDao().getModuleTypeName(ModuleTypeTables.SELFIE_SCAN.tableName()).toSingle(),
            db.flowConfigDao().getFlowConfigId(flowId),
            Function3 { moduleId: Long, moduleType: String, flowConfigId: Long ->
                FlowModulesEntity(0L, flowConfigId, moduleType, moduleId, order)
            }
        ).flatMapCompletable { db.flowModulesDao().setFlowModules(it) }
    }

    fun markSelfieScanCompleted(
        flowId: Long,
        imagePath: String,
        scanResultEventData: Map<String, Float>?
    ): Completable {
        return db.flowConfigDao().getFlowConfigId(flowId)
            .flatMapMaybe { db.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.SELFIE_SCAN.tableName()) }
            .flatMap { db.selfieScanDao().getSelfieScanById(it) }
            .flatMapCompletable {
                db.selfieScanDao().update(
                    it.copy(singleScanResult = imagePath, scanResultEventData = scanResultEventData, isCompleted = true)
                )
            }
    }

    fun getSelfieScan(id: Long): Maybe<SelfieScanEntity> = db.selfieScanDao().getSelfieScanById(id)

    fun saveSelfieScanResult(response: ResponseAddFace, id: Long): Completable {
        return db.selfieScanDao().getSelfieScanById(id)
            .flatMapCompletable {
                db.selfieScanDao().update(
                    it.copy(errorCode = response.getErrorCode(), confidence = response.getConfidence(), isSynced = true)
                )
            }
    }
}
