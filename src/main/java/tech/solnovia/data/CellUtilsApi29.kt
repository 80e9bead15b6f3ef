package tech.solnovia.data

import android.annotation.SuppressLint
import android.telephony.CellInfo
import android.telephony.TelephonyManager
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object CellUtilsApi29 {

	@SuppressLint("MissingPermission")
	suspend fun getCellInfo(telephonyManager: TelephonyManager): List<CellInfo> = suspendCoroutine { cont ->
		val callback = object : TelephonyManager.CellInfoCallback() {
			override fun onCellInfo(cellInfo: MutableList<CellInfo>) {
				// A second resume would throw, so this relies on one callback per request.
				cont.resume(cellInfo)
			}
		}
		// Runs the callback directly on the calling thread
		telephonyManager.requestCellInfoUpdate({ it.run() }, callback)
	}
}
