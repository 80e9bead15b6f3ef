/*
 * Describes one subscriber method: its invoker, its argument type key and its thread choice.
 */
package com.cylanix.android.core

data class MethodMetaData(val method: (t: Any, args: Any?) -> Unit, val argType: FDType, val threadType: ThreadType)
