/*
 * Singleton factory that builds a new CommonModules from the shared identities and presenter
 * instances each time it is invoked.
 */
package com.cylanix.core.libs.commonmodules

import com.cylanix.core.libs.apiidentities.CoreApiIdentities
import com.cylanix.core.libs.modalpresenter.ModalPresenter

internal object CommonModulesInstance : () -> CommonModules {
    override fun invoke() = CommonModules(
        apiIdentities = CoreApiIdentities.instance,
        modalPresenter = ModalPresenter.instance
    )
}
