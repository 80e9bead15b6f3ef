/*
 * Maps a configuration id to a MaybeSource of the flow module id whose type matches the document
 * scan table name, using the flow modules DAO.
 */
package com.telrofen.welcome_sdk.data.local.repository.delayed_onboarding.document_scan

import com.telrofen.welcome_sdk.data.local.db.DelayedOnboardingDatabase
import com.telrofen.welcome_sdk.data.local.model.delayed_onboarding.ModuleTypeTables

import io.reactivex.MaybeSource

import kotlin.jvm.internal.Lambda

internal class ModuleIdLookup(
    private val database: DelayedOnboardingDatabase
) : Lambda<MaybeSource<out Long>>(1),
    Function1<@JvmSuppressWildcards Long, MaybeSource<out @JvmSuppressWildcards Long>> {

    private fun findModuleId(configId: Long): MaybeSource<out Long> {
        val step = counter + 3
        counterMirror = step % 128
        val moduleId = database.flowModulesDao()
            .getModuleIdByConfigId(configId, ModuleTypeTables.DOCUMENT_SCAN.tableName())
        // counter starts at 1 and is set only here, from an even counterMirror plus 61, so it
        // stays odd (65, then 1). invoke's counter + 67 is then even and its throw is skipped.
        val next = counterMirror + 61
        counter = next % 128
        return moduleId
    }

    override fun invoke(configId: Long): MaybeSource<out Long> {
        val step = counter + 67
        counterMirror = step % 128
        val source = findModuleId(configId)
        if (step % 2 != 0) {
            throw ArithmeticException("/ by zero")
        }
        return source
    }

    private companion object {
        private var counter = 1
        private var counterMirror = 0
    }
}
