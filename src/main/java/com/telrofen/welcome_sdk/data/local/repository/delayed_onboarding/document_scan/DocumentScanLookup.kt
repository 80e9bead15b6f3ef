/*
 * Maps a Long id to a MaybeSource that looks up a DocumentScanEntity through the database's
 * document scan DAO. invoke and findDocumentScan share two counters in the companion object.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.document_scan.DocumentScanEntity

import io.reactivex.MaybeSource

import kotlin.jvm.internal.Lambda

internal class DocumentScanLookup(
    private val database: DelayedOnboardingDatabase
) : Lambda<MaybeSource<out DocumentScanEntity>>(1),
    Function1<@JvmSuppressWildcards Long, MaybeSource<out @JvmSuppressWildcards DocumentScanEntity>> {

    private fun findDocumentScan(id: Long): MaybeSource<out DocumentScanEntity> {
        // counter stays even and counterMirror odd across calls. From 0 and 1, invoke sets counter
        // to 54, this line gives 111, the next step gives 190 % 128 = 62 and invoke gives 181 %
        // 128 = 53. So each call returns the query result and reaches no throw.
        val step = counter + 57
        counterMirror = step % 128
        if (step % 2 != 0) {
            val documentScan = database.documentScanDao().getDocumentScanById(id)
            val next = counterMirror + 79
            counter = next % 128
            if (next % 2 == 0) {
                return documentScan
            }
            throw NullPointerException()
        }
        database.documentScanDao().getDocumentScanById(id)
        throw NullPointerException()
    }

    override fun invoke(id: Long): MaybeSource<out DocumentScanEntity> {
        val step = counterMirror + 53
        counter = step % 128
        val source = findDocumentScan(id)
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        val next = counter + 119
        counterMirror = next % 128
        if (next % 2 != 0) {
            return source
        }
        throw NullPointerException()
    }

    private companion object {
        private var counter = 0
        private var counterMirror = 1
    }
}
