/*
 * Sends one stored ID-processing entity to the backend and records the outcome. syncFunction
 * requests processing through the welcome repository and keeps the first item of the first
 * emission. saveFunction writes a result to the entity's row by its id. isSynced is read from the
 * entity's flag once, when the object is built.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.process_id

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.commons.utils.ErrorUtils
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.process_id.ProcessIdModuleRepository
import com.telrofen.welcome_sdk.results.IdProcessResult
import com.telrofen.welcome_sdk.results.ResultCode
import io.reactivex.Completable
import io.reactivex.Single

class ProcessIdSynchronizer(
    private val welcomeRepository: IncodeWelcomeRepository,
    private val moduleRepository: ProcessIdModuleRepository,
    private val entity: ProcessIdEntity
) : EntitySynchronizer<IdProcessResult> {

    override val isSynced: Boolean = entity.wasSentOnBackend

    /**
     * Deferring means no request is made until something subscribes to the Single.
     */
    override fun syncFunction() =
        Single.defer<IdProcessResult> { fetchSingle() }

    override fun saveFunction(result: IdProcessResult) =
        createCompletable(result)

    private fun createCompletable(result: IdProcessResult): Completable =
        Completable.defer { moduleRepository.updateById(result, entity.id) }

    /**
     * If the stream completes without emitting, firstOrError fails, and that failure goes through
     * the same error mapping below.
     */
    private fun fetchSingle(): Single<IdProcessResult> =
        welcomeRepository
            .processId(false)
            .map { it.first }
            .firstOrError()
            .onErrorResumeNext {
                // Bad requests and matching error codes become an ERROR result instead of failing the sync
                if (it.isBadRequestError() || ErrorUtils.isHandledErrorCode(ErrorUtils.getErrorCode(it))) {
                    // Turns a handled failure into a result the caller can still pass to
                    // saveFunction.
                    Single.just(IdProcessResult(ResultCode.ERROR, null))
                } else {
                    // Any other failure reaches the subscriber unchanged.
                    Single.error(it)
                }
            }

}
