package com.telrofen.welcome_sdk.data.remote.beans

/** One feature toggle of the organization's configuration. */
class ResponseFeatureConfig(val name: String, val enabled: Boolean) {
    companion object {
        /** The reflective member the callers use; case 0: whether the feature is on. */
        @JvmStatic
        fun dispatch(args: Array<Any?>, first: Int, second: Int, hash: Int): Any =
            when (first + second) {
                0 -> (args[0] as ResponseFeatureConfig).enabled
                else -> throw IllegalArgumentException("dispatch case " + (first + second))
            }
    }
}
