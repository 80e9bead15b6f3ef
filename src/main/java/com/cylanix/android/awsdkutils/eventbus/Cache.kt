/*
 * Process-wide map from subscriber key to its resolved subscribed methods.
 */
package com.cylanix.android.awsdkutils.eventbus

import java.util.concurrent.ConcurrentHashMap

internal object Cache {
    val clazzToMethods = ConcurrentHashMap<FDType, List<MethodMetaData>>()
}
