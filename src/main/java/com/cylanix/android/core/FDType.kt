/*
 * Event type key whose equality compares the class and the optional generic class.
 */
package com.cylanix.android.core

data class FDType constructor(private val arg1: Class<*>, private val genericType: Class<*>?) {
    constructor(arg1: Class<*>): this(arg1, null)
    constructor(arg1: Any): this(arg1.javaClass, null)
}
