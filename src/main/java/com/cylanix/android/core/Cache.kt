/*
 * Process-wide concurrent map from FDType keys to lists of method metadata.
 */
package com.cylanix.android.core

import java.util.concurrent.ConcurrentHashMap

internal object Cache {
    val clazzToMethods = ConcurrentHashMap<FDType, List<MethodMetaData>>()
}
