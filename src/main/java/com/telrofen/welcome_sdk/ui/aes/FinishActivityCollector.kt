/*
 * Finishes the activity only when true is emitted; false values are ignored and leave the activity
 * open.
 */
package com.telrofen.welcome_sdk.ui.aes

import kotlinx.coroutines.flow.FlowCollector

internal class FinishActivityCollector(private val activity: AESActivity): FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            activity.finish()
        }
    }
}
