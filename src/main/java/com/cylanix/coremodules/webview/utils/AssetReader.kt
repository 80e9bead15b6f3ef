/*
 * Reads a whole packaged asset as text and closes the stream afterwards.
 */
package com.cylanix.coremodules.webview.utils

import android.content.Context

class AssetReader(private val context: Context) : IAssetReader {
    override fun getString(assetName: String) = context.assets.open(assetName).bufferedReader().use { it.readText() }
}
