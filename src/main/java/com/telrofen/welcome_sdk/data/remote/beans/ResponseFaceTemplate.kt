package com.telrofen.welcome_sdk.data.remote.beans

/** Answer of the face template call. */
class ResponseFaceTemplate(val isSuccess: Boolean = false, val template: String? = null, val name: String? = null) {
    companion object {
        /** 0: the name the template is stored under. */
        @JvmStatic
        fun invoke(args: Array<out Any?>, first: Int, second: Int, hash: Int): Any? = when (first + second) {
            0 -> (args[0] as ResponseFaceTemplate).name
            else -> throw IllegalArgumentException("dispatch case " + (first + second))
        }
    }
}
