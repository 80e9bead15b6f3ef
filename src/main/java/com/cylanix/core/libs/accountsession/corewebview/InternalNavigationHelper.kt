/*
 * Classifies JavaScript bridge events: a topic and method check picks out internal navigation
 * posts, while the join, login and logout checks each parse the payload as JSON and compare its
 * "page" value.
 */
package com.cylanix.core.libs.accountsession.corewebview

import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import com.cylanix.core.libs.accountsession.utils.optional
import org.json.JSONObject

/**
 * Helper utility for parsing internal navigation JavaScript Bridge events (join / login / logout).
 */
internal object InternalNavigationHelper {

    private fun getPage(payload: String?): String? {
        if (payload == null) return null
        // Malformed JSON yields null instead of throwing, so every page check returns false for
        // it.
        val json = kotlin.runCatching { JSONObject(payload) }.getOrNull() ?: return null
        return json.optional { getStringOrNull("page") }
    }

    fun isInternalNavigation(topic: String, method: String): Boolean {
        return topic == "internal-navigation" && method == "post"
    }

    fun isJoin(payload: String?): Boolean {
        return getPage(payload) == "join"
    }

    fun isLogin(payload: String?): Boolean {
        return getPage(payload) == "login"
    }

    fun isLogout(payload: String?): Boolean {
        return getPage(payload) == "logout"
    }
}
