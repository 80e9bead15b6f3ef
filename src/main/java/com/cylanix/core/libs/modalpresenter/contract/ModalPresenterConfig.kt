/*
 * Holds the modal options, where only titleText is required; @JvmOverloads gives Java callers
 * constructors that leave out trailing defaults, and nested chooses the launch flags.
 */
package com.cylanix.core.libs.modalpresenter.contract

import com.cylanix.coremodules.config.contract.AppDomain

data class ModalPresenterConfig @JvmOverloads constructor(
    val titleText: String?,
    val leadingActionItem: ActionItem? = null,
    val trailingActionItem: ActionItem? = null,
    val appDomain: AppDomain? = null,
    val nested: Boolean = false
)
