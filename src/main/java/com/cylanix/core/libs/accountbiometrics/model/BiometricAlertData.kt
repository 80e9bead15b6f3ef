/*
 * Holds serializable alert texts, each nullable; the positive button is visible unless set to
 * false.
 */
package com.cylanix.core.libs.accountbiometrics.model

import java.io.Serializable

data class BiometricAlertData(
    val title: String?,
    val description: String?,
    val positiveButton: String?,
    val negativeButton: String?,
    val isPositiveButtonVisible: Boolean = true
) : Serializable
