/*
 * Holds the root modal screen's dismiss state. The root content's uuid is recorded first, and
 * dismiss later uses it to clear that modal's deferred entry in the presenter before signalling
 * the UI to close.
 */
package com.cylanix.core.libs.modalpresenter

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull

internal class ModalActivityViewModel(
    private val modalPresenter: ModalPresenter = ModalPresenter.instance
) : ViewModel() {
    private val _onDismissModalRoot = MutableStateFlow<Unit?>(null)
    val onDismissModalRoot: Flow<Unit> = _onDismissModalRoot.mapNotNull { it }.distinctUntilChanged()
    private var rootFragmentUuid: String? = null

    internal fun dismiss() {
        modalPresenter.completableDeferredMap[rootFragmentUuid]?.clear()
        // This fires at most once per instance, because the state flow ignores writes of an equal
        // value.
        _onDismissModalRoot.value = Unit
    }

    internal fun onRootModalCreated(uuid: String) {
        rootFragmentUuid = uuid
    }
}
