/*
 * Defines the contract for showing a modal whose view is built from a Context, with the modal
 * delivered later as a Deferred.
 */
package com.cylanix.core.libs.modalpresenter.contract

import android.content.Context
import android.view.View
import kotlinx.coroutines.Deferred

interface IModalPresenter {
    fun presentModal(config: ModalPresenterConfig, content: (Context) -> View): Deferred<IModal>
}
