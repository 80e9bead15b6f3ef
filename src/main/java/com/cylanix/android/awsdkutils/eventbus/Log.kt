/*
 * Holds the process logger, VoidLogger by default; get returns it only when info logging is on, so
 * callers can skip building messages.
 */
package com.cylanix.android.awsdkutils.eventbus

class Log {
    companion object {

        private var currentLogger: Logger = VoidLogger()

        @JvmStatic
        public fun getLogger(): Logger {
            return currentLogger
        }

        fun get(): Logger? {
            return if (currentLogger.willLogInfo()) currentLogger else null
        }

        @JvmStatic
        fun warning(tag: String, msg: String) {
            currentLogger.warning(tag, msg)
        }
    }

}
