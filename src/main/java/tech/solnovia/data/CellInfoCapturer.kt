package tech.solnovia.data

import app.strings.StringTable
import android.annotation.SuppressLint
import android.os.Build
import android.os.SystemClock
import android.telephony.TelephonyManager
import tech.solnovia.db.CellData
import tech.solnovia.dto.CellItem
import tech.solnovia.dto.CollectionError
import tech.solnovia.sdk.PermissionChecker
import logging.LoggerHolder

internal class CellInfoCapturer(
	private val telephonyManager: TelephonyManager?,
	private val permissionChecker: PermissionChecker
) {

	@SuppressLint("MissingPermission")
	suspend fun getCellItems() : Pair<Set<CellItem>?, CollectionError?> {

		// Cell info needs location permission, so without it or a manager the result is DENIED
		// with no items.
		if (telephonyManager == null || !permissionChecker.hasLocationPermissions)
			return Pair(null, CollectionError.DENIED)

		logger.d { StringTable.getString(-661932114627L) }
		val ci = telephonyManager.allCellInfo
		// The cached list and a fresh scan are joined; a null side counts as empty.
		val cellInfoList = when {
				// Below Q there is no fresh-update request, so only the cached list is used.
				Build.VERSION.SDK_INT < Build.VERSION_CODES.Q -> listOf()
				else -> CellUtilsApi29.getCellInfo(telephonyManager)
			}.let { errB ->
				when {
					ci == null -> {
						errB ?: listOf()
					}
					errB == null -> {
						ci
					}
					else -> {
						ci + errB
					}
				}
			}

		logger.d { StringTable.getString(-782191198915L) + cellInfoList.size + StringTable.getString(-859500610243L) }
		return cellInfoList
			.filter { it.timeStamp > 0 }
			.mapNotNull {
				// A cell that fails conversion is dropped rather than failing the whole set.
				try {
					CellData.toCellItem(it)
				} catch (_: Throwable) {
					null
				}
			}
			.toSet()
			.run {
				logger.d { StringTable.getString(-893860348611L) + size + StringTable.getString(-971169759939L) }
				val times = map { it.lastSeen }
				// For an empty set, min is Long.MAX_VALUE and max is 0.
				val maxTime = times.maxOrNull() ?: 0
				val minTime = times.minOrNull() ?: Long.MAX_VALUE

				logger.d { StringTable.getString(-1044184203971L) + minTime + StringTable.getString(-1147263419075L) + maxTime + "'" }
				logger.d { StringTable.getString(-1164443288259L) + SystemClock.uptimeMillis() + StringTable.getString(-1228867797699L) + SystemClock.elapsedRealtime() }
				this to null
			}
	}

	companion object : LoggerHolder()
}
