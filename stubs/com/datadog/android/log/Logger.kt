// Stand-in for the Datadog Android SDK 1.x API (not served): a logger that writes each log, with its attributes, to
// the device log (tag "Datadog") instead of sending it. It shadows the 3.x class of the same name in
// dd-sdk-android-logs.
package com.datadog.android.log

class Logger private constructor(private val tag: String) {

    fun log(priority: Int, message: String, throwable: Throwable? = null, attributes: Map<String, Any?> = emptyMap()) {
        val text = if (attributes.isEmpty()) message else "$message $attributes"
        android.util.Log.println(priority, tag, if (throwable == null) text else text + "\n" + android.util.Log.getStackTraceString(throwable))
    }

    class Builder {
        fun build() = Logger("Datadog")
    }
}
