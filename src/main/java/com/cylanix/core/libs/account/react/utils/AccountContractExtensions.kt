/*
 * Converts account contract objects to and from React Native bridge maps, so session and user data
 * can pass between native code and JavaScript. Every map and array is created through the
 * IArgumentsWrapper that the caller passes in, never through the static factory, so tests can
 * substitute fakes. Incoming maps are read by their string id into SessionHint values. Outgoing
 * maps use the contract field names as keys and put mfa, expert reasons, entries and onboarding in
 * nested maps.
 */
package com.cylanix.core.libs.account.react.utils

import com.facebook.react.bridge.ReadableMap
import com.facebook.react.bridge.WritableMap
import com.cylanix.core.libs.account.contract.ISession
import com.cylanix.core.libs.account.contract.PriorSession
import com.cylanix.core.libs.account.contract.SessionHint
import com.cylanix.core.libs.account.contract.User
import com.cylanix.core.libs.account.react.IArgumentsWrapper
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Converts the PriorSession data class into a ReadableMap
 */
fun PriorSession.toReadableMap(argumentWrapper: IArgumentsWrapper): ReadableMap {
    val created = this.created

    val map = argumentWrapper.createMap()
    // Only the created field is carried over. The value is written as received, without date
    // formatting.
    map.putString("created", created)

    return map
}

/**
 * Helper function to map string id to known SessionHint types.
 */
@Throws(Exception::class)
fun ReadableMap.toSessionHint(): SessionHint =
    when (getString("id")) {
        "Normal" -> SessionHint.Normal
        "Silent" -> SessionHint.Silent
        "NewUser" -> SessionHint.NewUser
        "Local" -> SessionHint.Local
        "ForceNew" -> SessionHint.ForceNew
        "UseLoginToken" -> SessionHint.UseLoginToken(getString("loginToken") ?: "")
        else -> throw Exception("Unknown hint")
    }

/**
 * Converts an ISession into a WritableMap to be passed between native and JS.
 * @param argumentWrapper the static method wrapper that is mockable
 */
fun ISession.toWritableMap(
    argumentWrapper: IArgumentsWrapper,
    dateFormatter: (Date) -> String =
        { date -> SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").format(date) },
): WritableMap {
    val writableMap = argumentWrapper.createMap()
    writableMap.putString("sessionId", this.sessionId)
    writableMap.putString("token", this.token)
    // Dates pass through dateFormatter. The default pattern yyyy-MM-dd'T'HH:mm:ssZ gives a numeric
    // offset without a colon, such as +0000, and uses the device's default time zone and locale.
    writableMap.putString("expires", dateFormatter(this.expires))
    writableMap.putString("created", dateFormatter(this.created))
    return writableMap
}

/**
 * Converts a User into a ReadableMap to use as a parameter between native and JS.
 * @param argumentWrapper the static argument wrapper that is mockable
 */
fun User.toWritableMap(argumentWrapper: IArgumentsWrapper): ReadableMap {
    // The map is returned typed as ReadableMap, so callers cannot add keys to it without a cast.
    val responseMap = argumentWrapper.createMap()
    responseMap.putString("userId", this.userId)
    // Nullable strings are written as explicit nulls, so JavaScript sees the key with a null value
    // rather than no key at all.
    responseMap.putString("firstName", this.firstName)
    responseMap.putString("lastName", this.lastName)
    responseMap.putString("fullAvatarUrl", this.fullAvatarUrl)
    responseMap.putString("username", this.username)
    responseMap.putBoolean("hasDeposited", this.hasDeposited)
    responseMap.putString("email", this.email)
    // mfa data
    this.mfa?.let {
        // The mfa key is left out entirely when mfa is null, unlike the nullable string fields
        // above.
        val mfaData = argumentWrapper.createMap()
        mfaData.putBoolean("enabled", it.enabled)
        mfaData.putBoolean("mandatory", it.mandatory)
        responseMap.putMap("mfa", mfaData)
    }
    // expert reasons
    this.expertReasons?.let {
        // Each reason becomes its own map and is pushed in list order. An empty list still
        // produces an empty array under expertReasons.
        val expertReasonsArray = argumentWrapper.createArray()
        for (reason in it) {
            val reasonMap = argumentWrapper.createMap()
            reasonMap.putString("description", reason.description)
            reasonMap.putBoolean("fulfilled", reason.fulfilled)
            expertReasonsArray.pushMap(reasonMap)
        }
        responseMap.putArray("expertReasons", expertReasonsArray)
    }
    // entries
    this.entries?.let {
        val entriesMap = argumentWrapper.createMap()

        val upcoming = argumentWrapper.createMap()
        upcoming.putInt("count", it.upcoming.count)
        upcoming.putDouble("prizeTotal", it.upcoming.prizeTotal.toDouble())
        upcoming.putDouble("stakeTotal", it.upcoming.stakeTotal.toDouble())
        entriesMap.putMap("upcoming", upcoming)

        // Live has the same three keys as upcoming. They are written in a different order, which
        // does not change the resulting map.
        val live = argumentWrapper.createMap()
        live.putInt("count", it.live.count)
        live.putDouble("stakeTotal", it.live.stakeTotal.toDouble())
        live.putDouble("prizeTotal", it.live.prizeTotal.toDouble())
        entriesMap.putMap("live", live)

        responseMap.putMap("entries", entriesMap)
    }

    responseMap.putString("country", this.country)
    responseMap.putString("dateCreated", this.dateCreated)
    responseMap.putString("experience", this.experience)
    responseMap.putString("expertLevel", this.expertLevel)
    // onboarding
    val onboardingData = argumentWrapper.createMap()
    onboardingData.putBoolean("active", this.onboarding.active)
    responseMap.putMap("onboarding", onboardingData)
    return responseMap
}
