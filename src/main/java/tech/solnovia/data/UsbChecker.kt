package tech.solnovia.data

import app.strings.StringTable
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager

public object UsbChecker {

    private fun registerBatteryUpdates(context: Context): Intent? {
        return try {
            // A null receiver registers nothing; the call only returns the last sticky broadcast
            // matching the filter, or null.
            context.registerReceiver(
                null,
                IntentFilter(StringTable.getString(-2684861711043L))
            )
        } catch (ignored: Exception) {
            null
        }
    }

    fun isUsbConnected(context: Context): Boolean {
        context.registerReceiver(null, IntentFilter(StringTable.getString(-2478703280835L)))?.extras?.let {
            return it.getBoolean(StringTable.getString(-2641912038083L))
        }
        return false
    }

    fun isUsbPluggedIn(context: Context): Boolean {
        val batteryIntent = registerBatteryUpdates(context) ?: return false
        // A missing extra reads as -1, which never equals BATTERY_PLUGGED_USB, so the answer is
        // false.
        val plugState = batteryIntent.getIntExtra(StringTable.getString(-2882430206659L), -1)

        return plugState == BatteryManager.BATTERY_PLUGGED_USB
    }
}
