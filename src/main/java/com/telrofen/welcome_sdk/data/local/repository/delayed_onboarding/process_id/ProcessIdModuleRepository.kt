package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.results.IdProcessResult
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.functions.Function3
import javax.inject.Inject

/** Repository of the ID processing steps recorded offline and of their sync results. */
class ProcessIdModuleRepository @Inject constructor(private val db: DelayedOnboardingDatabase) {

    fun createEmptyProcessIdEntry(flowId: Long, order: Int): Completable {
        return Single.zip(
            db.processIdDao().insertProcessId(ProcessIdEntity()),
            db.moduleTypeDao().getModuleTypeName(ModuleTypeTables.PROCESS_ID.tableName()).toSingle(),
            db.flowConfigDao().getFlowConfigId(flowId),
            Function3 { moduleId: Long, moduleType: String, flowConfigId: Long ->
                FlowModulesEntity(0L, flowConfigId, moduleType, moduleId, order)
            }
        ).flatMapCompletable { db.flowModulesDao().setFlowModules(it) }
    }

    fun markProcessIdCompleted(flowId: Long): Completable {
        return db.flowConfigDao().getFlowConfigId(flowId)
            .flatMapMaybe { db.flowModulesDao().getModuleIdByConfigId(it, ModuleTypeTables.PROCESS_ID.tableName()) }
            .flatMap { db.processIdDao().getProcessIdById(it) }
            .flatMapCompletable { db.processIdDao().update(it.copy(isCompleted = true)) }
    }

    fun getProcessId(id: Long): Maybe<ProcessIdEntity> = db.processIdDao().getProcessIdById(id)

    fun updateById(result: IdProcessResult, id: Long): Completable {
        return db.processIdDao().getProcessIdById(id)
            .flatMapCompletable {
                db.processIdDao().update(it.copy(wasSentOnBackend = true, resultCode = result.resultCode.name))
            }
    }
}
