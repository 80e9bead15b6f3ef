/*
 * Turns a (Long, String, Long) triple into a completable insert of a FlowModulesEntity for a fixed
 * module index. The insert goes through DocumentScanModuleRepository.insertFlowModule with the
 * given repository.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.FlowModulesEntity

import io.reactivex.CompletableSource

import kotlin.jvm.internal.Lambda

internal class CreateDocumentScanEntryCompletable(
    private val moduleIndex: Int,
    private val repository: DocumentScanModuleRepository
) : Lambda<CompletableSource>(1),
    Function1<Triple<@JvmSuppressWildcards Long, @JvmSuppressWildcards String, @JvmSuppressWildcards Long>, CompletableSource> {

    private fun createEntry(triple: Triple<Long, String, Long>): CompletableSource {
        val (first, second, third) = triple
        // The triple's parts go in reverse order, third first, with 0L ahead of them and
        // moduleIndex last.
        val entity = FlowModulesEntity(0L, third, second, first, moduleIndex)
        val completable = DocumentScanModuleRepository.insertFlowModule(repository, entity)
        // Starting from counter 1 and counterMirror 0, invoke always stores an odd counter and
        // this line an even counterMirror (19 + 51 = 70). So neither this throw nor the one in
        // invoke is reached.
        val step = counter + 51
        counterMirror = step % 128
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return completable
    }

    override fun invoke(triple: Triple<Long, String, Long>): CompletableSource {
        val step = counterMirror + 19
        counter = step % 128
        if (step % 2 == 0) {
            createEntry(triple)
            throw NullPointerException()
        }
        return createEntry(triple)
    }

    private companion object {
        private var counter = 1
        private var counterMirror = 0
    }
}
