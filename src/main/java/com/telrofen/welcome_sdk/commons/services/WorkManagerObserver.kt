/*
 * Wraps WorkManager's LiveData of work info in an RxJava Observable for one work id. Each
 * subscription registers a forever observer whose callback forwards the matching WorkInfo. The
 * stream completes once the work is finished and fails on a null or empty list. Disposal removes
 * the observer on the main thread.
 */
package com.telrofen.welcome_sdk.commons.services

import androidx.lifecycle.Observer
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.WorkQuery
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.UUID

object WorkManagerObserver {

    /**
     * Emits the [WorkInfo] updates of the work with the given id and completes once that work is finished.
     */
    @JvmStatic
    fun observeState(workManager: WorkManager, uuid: UUID) : Observable<WorkInfo> {
        // The filter lists every WorkInfo.State, so the work matches whatever state it is in.
        val request = WorkQuery.Builder
            .fromIds(mutableListOf(uuid))
            .addStates(listOf(WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING, WorkInfo.State.SUCCEEDED, WorkInfo.State.BLOCKED, WorkInfo.State.FAILED, WorkInfo.State.CANCELLED))
            .build()
        // Cold: each subscriber runs observeWorkInfos and gets its own LiveData observer.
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
        val observer = Observer<List<WorkInfo>> { list -> observeStateCallback(list) }
        // LiveData requires observeForever to be called on the main thread, and the observer stays
        // until the cancellable removes it.
        data.observeForever(observer)
        // Disposal or the end of the stream removes the observer, on the main thread LiveData needs.
        emitter.setCancellable {
            AndroidSchedulers.mainThread().scheduleDirect { data.removeObserver(observer) }
        }
    }

    private class ObserveStateCallback(private val emitter: ObservableEmitter<WorkInfo>, private val uuid: UUID) : (List<WorkInfo>?) -> Unit {

        override fun invoke(list: List<WorkInfo>?) {
            onWorkInfosChanged(list)
        }

        private fun onWorkInfosChanged(list: List<WorkInfo>?) {
            if (!list.isNullOrEmpty()) {
                for (info: WorkInfo in list) {

                    // Skips any entry for other work.
                    if (info.id != uuid) { continue }

                    emitter.onNext(info)

                    // isFinished covers SUCCEEDED, FAILED and CANCELLED; for example, RUNNING then
                    // SUCCEEDED emits two items and then completes.
                    if (info.state.isFinished) { emitter.onComplete() }

                }
            } else {
                // A null or empty list, as when no work matches, ends the stream with an error
                // whose message is empty.
                emitter.onError(Throwable(""))
            }
        }
    }
}
