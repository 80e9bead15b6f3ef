// Stand-in for the Apptentive SDK (com.apptentive:apptentive-kit-android is not served): in-app feedback is not shown
// here; engaged events go to the device log (tag "Apptentive"), person data and the activity callback are kept.
package apptentive.com.android.feedback

import android.app.Activity

interface ApptentiveActivityInfo {
    fun getApptentiveActivityInfo(): Activity
}

object Apptentive {
    private val customPersonData = mutableMapOf<String, String>()
    private var activityInfo: ApptentiveActivityInfo? = null

    @JvmStatic
    fun engage(event: String, customData: Map<String, Any?>? = null) {
        android.util.Log.i("Apptentive", "engage $event ${customData ?: emptyMap<String, Any?>()} person=$customPersonData")
    }

    @JvmStatic
    fun addCustomPersonData(key: String, value: String) {
        customPersonData[key] = value
    }

    @JvmStatic
    fun registerApptentiveActivityInfoCallback(info: ApptentiveActivityInfo) {
        activityInfo = info
    }

    @JvmStatic
    fun unregisterApptentiveActivityInfoCallback() {
        activityInfo = null
    }
}
