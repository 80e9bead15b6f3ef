/*
 * Acts as the identity predicate for foregroundFilter: it returns its input, so only true
 * foreground values pass the filter.
 */
package com.telrofen.welcome_sdk.commons

internal object ForegroundFilterPredicate :
    Function1<Boolean, Boolean> {
    private fun passThrough(b: Boolean): Boolean {
        return b
    }

    override fun invoke(inForeground: Boolean): Boolean {
        return passThrough(inForeground)
    }
}
