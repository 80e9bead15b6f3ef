/*
 * Builds a User from a JSON string by walking the tree with org.json, taking the first element of
 * the "users" array as the user. Keys read with get* calls are required, and a missing key or
 * wrong type makes parse throw JSONException. Values reached through optional can come back null,
 * and the matching User property then stays null. MFA data, onboarding, expert reasons and entry
 * summaries are built inline from nested objects.
 */
package com.cylanix.core.libs.accountsession.network.getuser

import com.cylanix.core.libs.accountsession.contract.Entries
import com.cylanix.core.libs.accountsession.contract.EntrySummary
import com.cylanix.core.libs.accountsession.contract.ExpertReason
import com.cylanix.core.libs.accountsession.contract.MFAData
import com.cylanix.core.libs.accountsession.contract.Onboarding
import com.cylanix.core.libs.accountsession.contract.User
import com.cylanix.core.libs.accountsession.utils.getStringOrNull
import com.cylanix.core.libs.accountsession.utils.optional
import org.json.JSONException
import org.json.JSONObject
import java.math.BigDecimal

/**
 * [GetUserResponse] used to parse the json response and map it to a [User] object
 */
internal object GetUserResponse {
    /**
     * parse function that takes a json string and parses it to a User object using JSON object API [org.json]
     * @param raw the raw json string that's used to parse a [User]
     * @return a parsed [User], or null if the string is blank or holds no user
     */
    @Throws(JSONException::class)
    fun parse(raw: String?): User? {
        // Null, empty or whitespace-only input returns null before any JSON is parsed, so these
        // inputs raise no exception.
        if (raw.isNullOrBlank()) return null
        // the user is the 1st object of the "users" array
        val jsonObject = JSONObject(raw).optional { getJSONArray("users").getJSONObject(0) }
        // A null users lookup makes the whole result null; otherwise the required keys below must
        // all be present.
        return jsonObject?.let { userObj ->
            User(
                userId = userObj.getString("id"),
                firstName = userObj.optional { getStringOrNull("first_name") },
                lastName = userObj.optional { getStringOrNull("last_name") },
                fullAvatarUrl = userObj.optional { getStringOrNull("full_avatar") },
                username = userObj.getString("username"),
                hasDeposited = userObj.getBoolean("has_deposited"),
                email = userObj.getString("email"),
                mfa = userObj.optional { getJSONObject("mfa") }?.let { mfaObj ->
                    MFAData(
                        enabled = mfaObj.getBoolean("enabled"),
                        mandatory = mfaObj.getBoolean("mandatory"),
                    )
                },
                country = userObj.getString("country"),
                onboarding = userObj.run {
                    // Onboarding is not wrapped in optional, so a missing "onboarding" object or a
                    // non-boolean "active" makes parse throw.
                    val onboardingObj = getJSONObject("onboarding")
                    Onboarding(
                        active = onboardingObj.getBoolean("active")
                    )
                },
                experience = userObj.optional { getStringOrNull("experience") },
                expertLevel = userObj.optional { getStringOrNull("expert_level") },
                expertReasons = userObj.optional { getJSONArray("expert_reasons") }?.let { expertReasonsObj ->
                    val expertReasonsList: MutableList<ExpertReason> = mutableListOf()
                    // Indices are read in order, so the list keeps the array's order, and an empty
                    // array gives an empty list rather than null.
                    for (i in 0 until expertReasonsObj.length()) {
                        // One element that lacks "description" or "fulfilled" makes the whole
                        // parse throw rather than skipping that reason.
                        val expertReason = expertReasonsObj.getJSONObject(i)
                        expertReasonsList.add(
                            ExpertReason(
                                description = expertReason.getString("description"),
                                fulfilled = expertReason.getBoolean("fulfilled")
                            )
                        )
                    }
                    expertReasonsList
                },
                entries = userObj.optional { getJSONObject("entries") }?.let { entriesObj ->
                    entriesObj.run {
                        // Once "entries" is present, "upcoming" and "live" are both required,
                        // because these getters sit outside optional.
                        val upcomingObj = getJSONObject("upcoming")
                        // The upcoming prizeTotal is always zero, whatever the JSON holds. For
                        // example, {"count":2,"stake_total":10.5} gives count 2, prize 0 and stake
                        // 10.5, and BigDecimal.valueOf keeps 10.5 exact through the double's
                        // string form.
                        val upcoming = EntrySummary(
                            count = upcomingObj.getInt("count"),
                            prizeTotal = BigDecimal.ZERO,
                            stakeTotal = BigDecimal.valueOf(upcomingObj.getDouble("stake_total"))
                        )
                        val liveObj = getJSONObject("live")
                        // Unlike upcoming, live also reads "prize_total", so all three keys must
                        // be present.
                        val live = EntrySummary(
                            count = liveObj.getInt("count"),
                            prizeTotal = BigDecimal.valueOf(liveObj.getDouble("prize_total")),
                            stakeTotal = BigDecimal.valueOf(liveObj.getDouble("stake_total")),
                        )
                        Entries(
                            upcoming = upcoming,
                            live = live
                        )
                    }
                },
                dateCreated = userObj.getString("date_created")
            )
        }
    }
}
