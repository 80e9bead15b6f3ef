/*
 * Defines the sealed set of modal action items: text, close icon, custom view, image asset or
 * None, each except None carrying its click callback.
 */
package com.cylanix.core.libs.modalpresenter.contract

import android.content.Context
import android.view.View

sealed class ActionItem {
    data class Text(val text: String, val onClick: () -> Unit) : ActionItem()

    data class CloseIcon(val onClick: () -> Unit) : ActionItem()

    data class CustomView(val getView: (c: Context) -> View, val onClick: () -> Unit) : ActionItem()

    data class Asset(val src: Int, val alt: String, val onClick: () -> Unit) : ActionItem()

    object None : ActionItem()
}
