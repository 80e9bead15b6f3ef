package com.cylanix.android.awprove.model

import org.json.JSONObject

/**
 * One entry of an "errors" list; a JSON object itself so that a list of them writes as JSON.
 */
class Error(code: String, message: String) : JSONObject(mapOf("code" to code, "message" to message))
