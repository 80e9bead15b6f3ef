/*
 * A key that is equal only when the raw class and the optional generic class both match.
 */
package com.cylanix.android.awsdkutils.eventbus

data class FDType(private val arg1: Class<*>, private val genericType: Class<*>?) {

    constructor(arg1: Any) : this(arg1.javaClass, null)

    constructor(arg1: Class<*>) : this(arg1, null)
}
