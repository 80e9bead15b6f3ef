package com.cylanix.core.libs.commonmodules

import com.cylanix.core.libs.apiidentities.ICoreApiIdentitiesOwner
import com.cylanix.core.libs.modalpresenter.IModalPresenterOwner

/**
 * Registers the modules the account and wallet libraries resolve from CoreIoC:
 * ICoreApiIdentities and IModalPresenter.
 */
class CommonModules(
    private val apiIdentities: ICoreApiIdentitiesOwner,
    private val modalPresenter: IModalPresenterOwner
) {
    fun initialize() {
        apiIdentities.initialize()
        modalPresenter.initialize()
    }
}
