/*
 * Sends locally stored delayed onboarding records through the IncodeWelcome repository, one record
 * at a time. For each record it loads the saved flow and session configuration, opens a session
 * through IncodeWelcome's listener callback, and walks the flow's modules in stored order. For
 * each supported module type it builds a synchronizer and runs it, then finishes the onboarding
 * and deletes the local record. Session start and failure are posted as events to the
 * DelayedOnboardingHandler's LiveData. After the loop, pending entries are processed and progress
 * is found by counting how many completed, unsynced records remain.
 */
package com.telrofen.welcome_sdk

import android.annotation.SuppressLint
import com.telrofen.welcome_sdk.commons.components.DelayedOnboardingRepositoryComponent
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.DelayedOnboardingEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.SessionConfigEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match.FaceMatchSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.id_scan.IdScanSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id.ProcessIdSynchronizer
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.FlowConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.relations.SessionConfigAndDelayedOnboarding
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanEntity
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.selfie_scan.SelfieScanSynchronizer
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.SingleSource
import kotlin.Pair
import timber.log.Timber

/**
 * Holds no mutable state of its own, so each sync call depends only on the repositories reached
 * through incodeWelcome and on the shared delayedOnboardingHandler.
 */
class SyncDelayedOnboardingHandler(
    private val incodeWelcome: IncodeWelcome,
    internal val delayedOnboardingHandler: DelayedOnboardingHandler
) {

    /**
     * Supplies the delayed onboarding repository and the per-module repositories that
     * getModuleSynchronizer queries.
     */
    private val delayedOnboardingRepositoryComponent =
        incodeWelcome.delayedOnboardingRepositoryComponent

    private val delayedOnboardingRepository =
        delayedOnboardingRepositoryComponent.delayedOnboardingRepository

    /**
     * The repository handed to every synchronizer and used by finishOnboarding.
     */
    private val incodeWelcomeRepository =
        incodeWelcome.incodeWelcomeRepositoryComponent.incodeRepository

    /**
     * returns a pair with the total entities to be sync and the current progress
     */
    fun sync(delayedOnboardingList: List<DelayedOnboardingEntity>): Single<Pair<Int, Int>> =
        Single.fromCallable { delayedOnboardingList }.flatMap { entityList -> syncEntities(entityList) }

    /**
     * total comes from the list given to sync, while the remaining count is re-read from storage,
     * so progress is total minus the records still left; with 3 given and 1 left this yields (3,
     * 2).
     */
    private fun getSyncResults(total: Int): Single<Pair<Int, Int>> =
        getDelayedOnboardings().map { remaining -> total to total - remaining.size }

    fun getDelayedOnboardings(): Single<List<DelayedOnboardingEntity>> =
        delayedOnboardingRepository.getCompletedUnsyncedOnboardings()

    /**
     * Records are synced strictly one after another; the first failing record ends the loop, so
     * later records in the list are not tried in this call.
     */
    private fun syncEntities(delayedOnboardingEntities: List<DelayedOnboardingEntity>): SingleSource<out Pair<Int, Int>> {
        val total = delayedOnboardingEntities.size
        return Observable.fromIterable(delayedOnboardingEntities)
            .concatMapCompletable { delayedOnboardingEntity ->
                syncDelayedOnboarding(delayedOnboardingEntity)
            }.onErrorComplete {
                // Every error is turned into completion so that pending entries are still
                // processed and a progress pair is still emitted; a failed record simply stays in
                // storage and lowers the synced count.
                true
            }.andThen(delayedOnboardingHandler.processPendingEntries()
            ).andThen(getSyncResults(total))
    }

    /**
     * The FlowConfigEntity from setupSession is discarded; the step only ensures the session is
     * set up before any module syncs. If no configuration pair is found, the Maybe is empty, the
     * module list is empty, and finishOnboarding still runs. A module whose synchronizer lookup is
     * empty is skipped.
     */
    private fun syncDelayedOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): Completable =
        getDelayedOnboardingModule(delayedOnboardingEntity)
            .flatMapSingleElement { delayedOnboardingModule -> setupSession(delayedOnboardingModule) }
            .flatMap { getFlowModules(delayedOnboardingEntity.flowConfigId) }
            .flattenAsObservable { modules -> modules }
            .concatMapMaybe { module -> getModuleSynchronizer(module) }
            .concatMapCompletable { synchronizer -> syncModule(synchronizer) }
            .andThen(finishOnboarding(delayedOnboardingEntity))

    /**
     * Empty when the stored configurations for the two ids are not found, which leaves
     * syncDelayedOnboarding with no session setup and no modules.
     */
    internal fun getDelayedOnboardingModule(delayedOnboardingEntity: DelayedOnboardingEntity): Maybe<Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>> =
        delayedOnboardingRepository.getConfigurationsByOnboardingId(
            delayedOnboardingEntity.flowConfigId,
            delayedOnboardingEntity.sessionConfigId
        )

    internal fun getFlowModules(flowConfigId: Long): Maybe<List<FlowModulesEntity>> =
        delayedOnboardingRepository.getFlowModulesByConfigId(flowConfigId)

    internal fun syncModule(synchronizer: EntitySynchronizer<out Any>): Completable =
        synchronizer.sync()

    /**
     * Only the first emission of finishOnboarding is used. The local record is deleted only after
     * that emission, so a failure here keeps the record for a later sync. A stream that completes
     * without emitting becomes an error through firstOrError.
     */
    internal fun finishOnboarding(delayedOnboardingEntity: DelayedOnboardingEntity): Completable =
        incodeWelcomeRepository.finishOnboarding().firstOrError()
            .flatMapCompletable {
                delayedOnboardingRepository.deleteDelayedOnboarding(delayedOnboardingEntity)
            }

    /**
     * Bridges the listener-based session setup into a Single that succeeds or fails exactly when
     * the listener reports back.
     */
    internal fun setupSession(delayedOnboardingModule: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>): Single<FlowConfigEntity> {
        return Single.create<FlowConfigEntity> { emitter ->
            setupDelayedOnboardingSession(delayedOnboardingModule, this, emitter)
        }
    }

    private fun setupDelayedOnboardingSession(
        delayedOnboardingModule: Pair<FlowConfigAndDelayedOnboarding, SessionConfigAndDelayedOnboarding>,
        handler: SyncDelayedOnboardingHandler,
        emitter: SingleEmitter<FlowConfigEntity>
    ) {
        Timber.d("")

        // The session settings and the id reported in both state events come from the session side
        // of the pair; the flow side is not read here.
        val sessionConfigEntity = delayedOnboardingModule.second.sessionConfigEntity

        handler.incodeWelcome.setupOnboardingSession(
            sessionConfigEntity.buildSessionConfig(),
            object : OnboardingSetupListener {

                // The Started event carries whether the returned flow has a positive cameraStep
                // together with the stored session id. The event is posted before the Single
                // succeeds.
                override fun onSuccess(flowConfig: FlowConfig) {
                    handler.delayedOnboardingHandler.delayedOnboardingModuleLiveData.postValue(
                        Event(
                            DelayedOnboardingState.Started(
                                flowConfig.cameraStep > 0,
                                sessionConfigEntity.id
                            )
                        )
                    )
                    emitter.onSuccess(flowConfig.toFlowConfigEntity())
                }

                @SuppressLint("TimberArgCount")
                override fun onError(incodeWelcomeError: IncodeWelcomeError) {
                    Timber.e(incodeWelcomeError.exception, incodeWelcomeError.message)
                    // Observers get an Error event with the session id before the Single fails.
                    // That failure then makes the whole record fail in syncEntities.
                    handler.delayedOnboardingHandler.delayedOnboardingModuleLiveData.postValue(
                        Event(
                            DelayedOnboardingState.Error(
                                sessionConfigEntity.id,
                                incodeWelcomeError.exception
                            )
                        )
                    )
                    emitter.onError(incodeWelcomeError.exception)
                }
            }
        )
    }

    /**
     * Copies each stored session field onto a fresh builder, so the replayed session uses the same
     * interview, configuration, queue and external identifiers that were saved.
     */
    private fun SessionConfigEntity.buildSessionConfig(): SessionConfig =
        SessionConfig.Builder().setInterviewId(interviewId)
            .setConfigurationId(configurationId)
            .setValidationModuleList(validationModules)
            .setQueueName(queueName)
            .setExternalId(externalId)
            .setExternalCustomerId(externalCustomerId)
            .setExternalToken(externalToken)
            .build()

    /**
     * Chooses a synchronizer by comparing the stored moduleType string with each table name. Every
     * branch looks up its entity by module.moduleId, and a missing entity gives an empty Maybe, so
     * that module is skipped, not failed. Any type not listed also returns empty.
     */
    internal fun getModuleSynchronizer(module: FlowModulesEntity): Maybe<out EntitySynchronizer<out Any>> {
        return when (module.moduleType) {
            ModuleTypeTables.ID_SCAN.tableName() -> {
                delayedOnboardingRepositoryComponent.idScanModuleRepository.getIdScanById(module.moduleId)
                    .flatMap {
                        Maybe.just(
                            IdScanSynchronizer(
                                incodeWelcomeRepository,
                                delayedOnboardingRepositoryComponent.idScanModuleRepository,
                                it
                            )
                        )
                    }
            }
            // Process id has an extra precondition, checked in
            // getProcessIdSynchronizerConditionally, against the id scan stored under the same
            // moduleId.
            ModuleTypeTables.PROCESS_ID.tableName() -> {
                delayedOnboardingRepositoryComponent.processIdModuleRepository.getProcessId(module.moduleId)
                    .flatMap {
                        // Reached only when the process id entity exists; an empty id scan lookup
                        // also leaves this module unsynced.
                        getProcessIdSynchronizerConditionally(
                            delayedOnboardingRepositoryComponent,
                            module,
                            it
                        )
                    }
            }
            ModuleTypeTables.DOCUMENT_SCAN.tableName() -> {
                delayedOnboardingRepositoryComponent.documentScanModuleRepository.getDocumentScanById(
                    module.moduleId
                ).flatMap {
                    Maybe.just(
                        DocumentScanSynchronizer(
                            incodeWelcomeRepository,
                            delayedOnboardingRepositoryComponent.documentScanModuleRepository,
                            it
                        )
                    )
                }
            }
            ModuleTypeTables.SELFIE_SCAN.tableName() -> {
                delayedOnboardingRepositoryComponent.selfieScanModuleRepository.getSelfieScan(
                    module.moduleId
                )
                    .flatMap {
                        Maybe.just(
                            SelfieScanSynchronizer(
                                incodeWelcomeRepository,
                                delayedOnboardingRepositoryComponent.selfieScanModuleRepository,
                                it
                            )
                        )
                    }
            }
            // Face match needs two lookups with the same moduleId, the face match and a selfie
            // scan. If either is missing, the module is skipped.
            ModuleTypeTables.FACE_MATCH.tableName() -> {
                delayedOnboardingRepositoryComponent.faceMatchModuleRepository.getFaceMatch(module.moduleId)
                    .flatMap { faceMatchEntity ->
                        delayedOnboardingRepositoryComponent.selfieScanModuleRepository.getSelfieScan(module.moduleId)
                            .flatMap { selfieScanEntity ->
                                getFaceMatchSynchronizerConditionally(
                                    delayedOnboardingRepositoryComponent,
                                    selfieScanEntity,
                                    faceMatchEntity
                                )
                            }
                    }
            }
            else -> {
                // Unknown module types produce no synchronizer, so concatMapMaybe drops them and
                // the flow still finishes.
                Maybe.empty()
            }
        }
    }

    // the process id is only synced when the id scan of the same module is flagged
    private fun getProcessIdSynchronizerConditionally(
        repositoryComponent: DelayedOnboardingRepositoryComponent,
        module: FlowModulesEntity,
        processIdEntity: ProcessIdEntity
    ): Maybe<ProcessIdSynchronizer> =
        repositoryComponent.idScanModuleRepository.getIdScanById(module.moduleId)
            .flatMap { idScanEntity ->
                if (idScanEntity.isSynced) {
                    // Built only after the id scan row reports isSynced; an unsynced or missing id
                    // scan makes the process id module a no-op for this run.
                    Maybe.just(
                        ProcessIdSynchronizer(
                            incodeWelcomeRepository,
                            repositoryComponent.processIdModuleRepository,
                            processIdEntity
                        )
                    )
                } else {
                    Maybe.empty()
                }
            }

    // the face match is only synced when its selfie scan is flagged
    internal fun getFaceMatchSynchronizerConditionally(
        repositoryComponent: DelayedOnboardingRepositoryComponent,
        selfieScanEntity: SelfieScanEntity,
        faceMatchEntity: FaceMatchEntity
    ): Maybe<FaceMatchSynchronizer> =
        if (selfieScanEntity.isSynced) {
            // The decision rests only on the selfie scan's isSynced value as loaded; the face
            // match entity itself is not inspected.
            Maybe.just(
                FaceMatchSynchronizer(
                    incodeWelcomeRepository,
                    repositoryComponent.faceMatchModuleRepository,
                    faceMatchEntity
                )
            )
        } else {
            Maybe.empty()
        }
}
