package com.cylanix.coremodules.webview

import org.json.JSONObject

internal class JSONCreator : IJSONCreator {
    override fun createJSONString(map: Map<String, Any?>): String = JSONObject(map).toString()
}
