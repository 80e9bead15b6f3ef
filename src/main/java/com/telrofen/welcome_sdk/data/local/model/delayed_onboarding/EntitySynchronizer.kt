package com.telrofen.welcome_sdk.data.local.model.delayed_onboarding

import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Single

/**
 * Abstract to be used for building a class that syncs an object with a source.
 * Two functions should be implemented:
 *
 * 1. [syncFunction] returns a Single with the synced result.
 * 2. [saveFunction] returns a Completable that saves that result.
 *
 * See sync's implementation for more details.
 */
interface EntitySynchronizer<SyncResult> {

    /**
     * True if is synced and false if not.
     */
    val isSynced: Boolean

    /**
     * This function should return a Completable that saves the final result to the data source.
     */
    fun saveFunction(result: SyncResult): Completable

    /**
     * This function should return a Single with the final synced result.
     */
    fun syncFunction(): Single<out SyncResult>

    /**
     * Syncs the object with a data provider, unless it is already synced.
     */
    fun sync(): Completable {
        val i = cipherSeed + 45
        dispatchSeed = i % 128
        val completable: Completable = if (i % 2 == 0) {
            val synced = isSynced
            // Always throws: division by zero
            val zero = 26 / 0
            if (synced) {
                Completable.complete()
            } else {
                syncFunction().flatMapCompletable { dispatchSource(it) }
            }
        } else if (isSynced) {
            Completable.complete()
        } else {
            syncFunction().flatMapCompletable { dispatchSource(it) }
        }
        val b = cipherSeed + 91
        dispatchSeed = b % 128
        if (b % 2 == 0) {
            throw NullPointerException()
        }
        return completable
    }

    private fun dispatchSource(result: SyncResult): CompletableSource {
        val i = dispatchSeed + 43
        cipherSeed = i % 128
        val source = invokeSource(result)
        val b = dispatchSeed + 49
        cipherSeed = b % 128
        if (b % 2 != 0) {
            // Always throws: division by zero
            val zero = 7 / 0
        }
        return source
    }

    private fun invokeSource(result: SyncResult): CompletableSource {
        val i = invokeSeed + 61
        checkSeed = i % 128
        val source = checkSource(result)
        val b = checkSeed + 35
        invokeSeed = b % 128
        if (b % 2 == 0) {
            // Always throws: division by zero
            val zero = 83 / 0
        }
        return source
    }

    private fun checkSource(result: SyncResult): CompletableSource {
        val i = invokeSeed + 73
        checkSeed = i % 128
        val source: CompletableSource = saveFunction(result)
        if (i % 2 != 0) {
            throw NullPointerException()
        }
        return source
    }

    companion object {
        private var cipherSeed = 0

        private var dispatchSeed: Int

        private var invokeSeed: Int

        private var checkSeed: Int

        init {
            dispatchSeed = 1
            invokeSeed = 1
            checkSeed = 0
        }
    }
}
