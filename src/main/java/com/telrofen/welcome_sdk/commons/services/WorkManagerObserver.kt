package com.telrofen.welcome_sdk.commons.services

import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import java.util.UUID

object WorkManagerObserver {

    /**
     * Emits the [WorkInfo] updates of the work with the given id and completes once that work is finished.
     */
    @JvmStatic
    fun observeState(workManager: WorkManager, uuid: UUID) : Observable<WorkInfo> {
        val request = WorkQuery.Builder
            .fromIds(mutableListOf(uuid))
            .addStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.SUCCEEDED, WorkInfo.State.BLOCKED, WorkInfo.State.FAILED, WorkInfo.State.CANCELLED))
            .build()
        return Observable.create { emitter ->
            observeWorkInfos(workManager, request, uuid, emitter)
        }
    }

    private fun observeWorkInfos(
        workManager: WorkManager,
        request: WorkQuery,
        uuid: UUID,
        emitter: ObservableEmitter<WorkInfo>
    ) {
        val data = workManager.getWorkInfosLiveData(request)

        val observeStateCallback = ObserveStateCallback(emitter, uuid)
        data.observeForever { list -> observeStateCallback(list) }
    }

    private class ObserveStateCallback(private val emitter: ObservableEmitter<WorkInfo>, private val uuid: UUID) : (List<WorkInfo>?) -> Unit {

        override fun invoke(list: List<WorkInfo>?) {
            onWorkInfosChanged(list)
        }

        private fun onWorkInfosChanged(list: List<WorkInfo>?) {
            if (!list.isNullOrEmpty()) {
                for (info: WorkInfo in list) {

                    if (info.id != uuid) { continue }

                    emitter.onNext(info)

                    if (info.state.isFinished) { emitter.onComplete() }

                }
            } else {
                emitter.onError(Throwable(""))
            }
        }
    }
}
