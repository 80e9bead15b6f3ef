package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the id summary call: the front and back scan results of the id. */
class ResponseIdSummary(val front: AddResult? = null, val back: AddResult? = null, val isSingleSided: Boolean = back == null) {
    companion object {
        /** The reflective member the callers use; case 0: whether the id has a front side only. */
        @JvmStatic
        fun dispatchCall(args: Array<Any?>, first: Int, second: Int, hash: Int): Any =
            when (first + second) {
                0 -> (args[0] as ResponseIdSummary).isSingleSided
                else -> throw IllegalArgumentException("dispatch case " + (first + second))
            }
    }
}
