@file:SuppressLint("ObsoleteSdkInt")

package com.cylanix.android.awsdkutils.arch.utils

import android.annotation.SuppressLint
import android.os.Build

/**
 * API levels are P 28, O 26, M 23 and L 21. These are at-least checks, so later versions also pass.
 */
fun hasPie() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P

fun hasOreo() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O

fun hasMarshmallow() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M

fun hasLollipop() = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP

/**
 * If You find yourself with 4 Nullables, and another method that
 * requires you to null check individually, then use this
 */
fun <A, B, C, D> ifNoNulls(first: A?,
                           second: B?,
                           third: C?,
                           fourth: D?,
                           func: (first: A, second: B, third: C, fourth: D) -> Unit) {
    // func runs only when all four are non-null. Otherwise nothing happens and no error is raised.
    if (first != null && second != null && third != null && fourth != null) {
        func(first, second, third, fourth)
    }
}
