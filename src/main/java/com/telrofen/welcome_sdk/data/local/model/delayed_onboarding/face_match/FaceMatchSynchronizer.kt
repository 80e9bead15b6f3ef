/*
 * Sends one stored FaceMatchEntity to the server and stores the reply. syncFunction passes the
 * entity's matchType to processFace and wraps the response. saveFunction hands a wrapper to the
 * face-match repository under the entity's id. Both calls are deferred, so nothing runs until the
 * result is subscribed to.
 */
package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.face_match

import com.telrofen.welcome_sdk.commons.extensions.isBadRequestError
import com.telrofen.welcome_sdk.data.IncodeWelcomeRepository
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.EntitySynchronizer
import com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.face_match.FaceMatchModuleRepository
import com.telrofen.welcome_sdk.data.remote.beans.WrappedResponseProcessFace
import io.reactivex.Completable
import io.reactivex.Single

class FaceMatchSynchronizer(
        private val welcomeRepo: IncodeWelcomeRepository,
        private val entityRepo: FaceMatchModuleRepository,
        private val entity: FaceMatchEntity
) : EntitySynchronizer<WrappedResponseProcessFace> {

    /**
     * Read once at construction, so later changes to entity.isSynced are not seen here.
     */
    override val isSynced: Boolean = entity.isSynced

    override fun syncFunction(): Single<out WrappedResponseProcessFace> = Single.defer {
        entity.matchType.run {
            return@defer welcomeRepo.processFace(this, false)
                    .map { WrappedResponseProcessFace(it) }
                    .onErrorResumeNext {
                        // A bad request is kept as a failed result instead of failing the sync
                        if (it.isBadRequestError())
                            // The wrapper holds a null response plus the error and continues
                            // downstream like a success.
                            Single.just(WrappedResponseProcessFace(null, it))
                        else Single.error(it)
                    }
        }
    }

    override fun saveFunction(wrapper: WrappedResponseProcessFace): Completable = Completable.defer {
        entityRepo.saveFaceMatchResults(wrapper, entity.id)
    }
}
