package tech.solnovia.data

import android.content.Context
import android.os.Build
import tech.solnovia.dto.AppItem
import logging.LoggerHolder

class AppItemsProvider(context: Context) {

	private val pm = context.packageManager

	/**
	 * Flag 0 requests no extra metadata; equal items collapse in the set.
	 */
	fun getAppItems(): Set<AppItem> = pm.getInstalledApplications(0).map {
		// ApplicationInfo.category exists only from API 26, so older devices report 0.
		AppItem(
			adId = "", packageName = it.packageName, flags = it.flags, permissions = listOf(), enabled = it.enabled,
			category = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) it.category else 0, name = it.name,
		)
	}.toSet()

	companion object : LoggerHolder()
}
