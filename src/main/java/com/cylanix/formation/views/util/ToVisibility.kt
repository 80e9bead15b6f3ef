/*
 * Maps zero or an empty string to GONE, and anything else, including negative counts, to VISIBLE.
 */
package com.cylanix.formation.views.util

import android.view.View

internal fun Int.toVisibility(): Int = if (this == 0) View.GONE else View.VISIBLE

internal fun String.toVisibility(): Int = if (isEmpty()) View.GONE else View.VISIBLE
