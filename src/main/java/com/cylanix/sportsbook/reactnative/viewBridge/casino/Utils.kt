/*
 * Helpers that pass data between native code and React Native. They build OkHttp cookies, emit
 * view events to JS and declare bubbled event registrations. They also convert Kotlin maps, lists
 * and arrays into the bridge's WritableMap and WritableArray. The three converters call one
 * another recursively, so collections nested to any depth convert in one pass, with Float widened
 * to double.
 */
package com.cylanix.sportsbook.reactnative.viewBridge.casino

import android.os.Bundle
import android.util.Log
import android.view.View

import com.facebook.react.bridge.Arguments
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.WritableArray
import com.facebook.react.bridge.WritableMap
import com.facebook.react.common.MapBuilder
import com.facebook.react.uimanager.events.RCTEventEmitter

import okhttp3.Cookie

/**
 * No path or expiry is set, so OkHttp's defaults apply: path "/" and a non-persistent cookie.
 * Using domain() rather than hostOnlyDomain() makes the cookie match subdomains too, and domain()
 * throws if the domain cannot be parsed.
 */
fun cookieFor(key:String,value:String,domain:String):Cookie {
    return Cookie.Builder()
        .domain(domain)
        .name(key)
        .value(value)
        .build()
}

fun pushEventToRN(view:View, jsFunctionPropName:String):Callback {
    // emit a callback event to JS
    return object: Callback {
        override fun invoke(args: WritableMap) {
            // The context and the view id are read on each invoke, not when the callback is
            // created. The cast fails if the view's context is not a ReactContext. The prop name
            // is passed as the event name.
            val reactContext: ReactContext = view.context as ReactContext
            reactContext.getJSModule(RCTEventEmitter::class.java).receiveEvent(
                view.id, jsFunctionPropName, args
            )
        }
    }
}

// Maps a native event name to the JS prop that receives it as a bubbled event
fun registerCallbackFor(nativeEventName:String,jsFunctionPropName: String):Pair<String,Any> {
    // For example, ("onClose", "onCloseJs") yields "onClose" paired with
    // {phasedRegistrationNames={bubbled=onCloseJs}}, ready to go into a custom event constants
    // map.
    return Pair(nativeEventName,MapBuilder.of("phasedRegistrationNames", MapBuilder.of("bubbled", jsFunctionPropName)))
}

fun Map<String,Any?>.toWritableMap(): WritableMap {
    val result = Arguments.createMap()
    for (entry in this) {
        // Only the listed types are written. A null value, or a value of any other type such as
        // Long, matches no branch, so its key is left out of the result. Nested maps are cast with
        // unchecked String keys.
        when {
            entry.value is Map<*,*> -> result.putMap(entry.key, (entry.value as Map<String,Any>).toWritableMap())
            entry.value is Array<*> -> result.putArray(entry.key, (entry.value as Array<Any>).toWriteableArray())
            entry.value is List<*> -> result.putArray(entry.key, (entry.value as List<Any>).toWriteableArray())
            entry.value is Int -> result.putInt(entry.key, entry.value as Int)
            entry.value is String -> result.putString(entry.key, entry.value as String)
            entry.value is Boolean -> result.putBoolean(entry.key, entry.value as Boolean)
            entry.value is Double -> result.putDouble(entry.key, entry.value as Double)
            entry.value is Float -> result.putDouble(entry.key, (entry.value as Float).toDouble())
            entry.value is Bundle -> result.putMap(entry.key, Arguments.fromBundle(entry.value as Bundle))
        }
    }
    return result
}

/**
 * Each element is converted by the same type rules as toWritableMap, and unsupported elements are
 * skipped, so the result can be shorter than the list. Every element is logged at verbose level.
 */
fun List<Any>.toWriteableArray(): WritableArray {
    val result = Arguments.createArray()
    for (value in this) {
        Log.v("UTILS", "list value $value")
        when  {
            value is Map<*,*> -> result.pushMap((value as Map<String,Any>).toWritableMap())
            value is Array<*> -> result.pushArray((value as Array<Any>).toWriteableArray())
            value is List<*> -> result.pushArray((value as List<Any>).toWriteableArray())
            value is Int -> result.pushInt(value)
            value is String -> result.pushString(value)
            value is Boolean -> result.pushBoolean(value)
            value is Double -> result.pushDouble(value)
            value is Float -> result.pushDouble(value.toDouble())
            value is Bundle -> result.pushMap(Arguments.fromBundle(value))
        }
    }
    return result
}

/**
 * Applies the same conversion as the List version to an array.
 */
fun Array<Any>.toWriteableArray(): WritableArray {
    val result = Arguments.createArray()
    for (value in this) {
        Log.v("UTILS", "list value $value")
        when {
            value is Map<*,*> -> result.pushMap((value as Map<String,Any>).toWritableMap())
            value is Array<*> -> result.pushArray((value as Array<Any>).toWriteableArray())
            value is List<*> -> result.pushArray((value as List<Any>).toWriteableArray())
            value is Int -> result.pushInt(value)
            value is String -> result.pushString(value)
            value is Boolean -> result.pushBoolean(value)
            value is Double -> result.pushDouble(value)
            value is Float -> result.pushDouble(value.toDouble())
            value is Bundle -> result.pushMap(Arguments.fromBundle(value))
        }
    }
    return result
}
