package com.cylanix.android.awsdkutils.eventbus

/**
 * method is called as (target, event); argType picks events, threadType the dispatcher.
 */
data class MethodMetaData(val method: Function2<Any, Any, Unit>,
                          val argType: FDType,
                          val threadType: ThreadType
) {

}
