package com.cylanix.core.libs.accountprove

import android.content.Intent
import android.net.Uri
import com.cylanix.coremodules.config.contract.ICoreConfig
import com.cylanix.coremodules.ioc.ICoreIoC

/**
 * Concrete implementation of [IExternalUrlPresenter].
 * @param coreIoC a [ICoreIoC] implementation.
 * @param uriParser optional hook to override [String] to [Uri] parsing.
 * @param intentBuilder optional hook to override instantiation of [Intent]
 */
class ExternalUrlPresenter(private val coreIoC: ICoreIoC, private val uriParser: (String) -> Uri = { Uri.parse(it) }, private val intentBuilder: (Uri) -> Intent = { uri -> Intent(Intent.ACTION_VIEW, uri)}) : IExternalUrlPresenter {

	override fun present(url: String) {
		// Missing config or context throws, unlike a failed launch below.
		val coreConfig = coreIoC.resolve(type = ICoreConfig::class.java) ?: throw IllegalArgumentException("Please ensure that ICoreConfig is registered on CoreIoC")

		val context = coreConfig.context ?: throw IllegalArgumentException("Please ensure that context is set on ICoreConfig")

		val uri = uriParser(url)
		// Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
		val intent = intentBuilder(uri).apply { addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) }

		// Launch failures, such as no app handling the URI, are discarded, so present returns
		// without an error.
		runCatching { context.startActivity(intent) }
	}
}
