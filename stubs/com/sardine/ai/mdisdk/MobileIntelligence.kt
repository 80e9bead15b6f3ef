// Stand-in for the Sardine device-risk SDK (com.sardine.ai.mdisdk), which no registry serves.
// It keeps the options it is given and answers a submit only once it has been initialised; it
// collects and sends no device data.
package com.sardine.ai.mdisdk

import android.content.Context

object MobileIntelligence {
    private var options: Options? = null
    private var flow: String? = null

    interface Callback<T> {
        fun onSuccess(response: T)

        fun onError(exception: Exception)
    }

    class SubmitResponse(val sessionKey: String, val flow: String?)

    @JvmStatic
    fun init(context: Context, options: Options) {
        this.options = options
    }

    @JvmStatic
    fun updateOptions(options: UpdateOptions) {
        flow = options.flow
    }

    @JvmStatic
    fun submitData(callback: Callback<SubmitResponse>) {
        val current = options
        if (current == null) {
            callback.onError(IllegalStateException("MobileIntelligence.init has not run"))
        } else {
            callback.onSuccess(SubmitResponse(current.sessionKey, flow))
        }
    }
}
