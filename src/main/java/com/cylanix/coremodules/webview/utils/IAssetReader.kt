package com.cylanix.coremodules.webview.utils

interface IAssetReader {
    fun getString(assetName: String): String
}
