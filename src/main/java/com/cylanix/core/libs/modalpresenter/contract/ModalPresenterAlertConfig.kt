/*
 * Describes an alert with an optional title and message, a required default action and an optional
 * secondary one.
 */
package com.cylanix.core.libs.modalpresenter.contract

data class ModalPresenterAlertConfig(
    val titleText: String? = null,
    val messageText: String? = null,
    val defaultAction: ModalPresenterAlertCta,
    val secondaryAction: ModalPresenterAlertCta? = null
)
