/*
 * Carries web view settings across Parcel boundaries: region, state clearing, session data,
 * cookies, a user-agent part, and scroll and touch flags. writeToParcel and the Parcel constructor
 * must read and write these fields in the same order. Any new field therefore goes at the same
 * position in both. Cookies travel as a Bundle of strings and are rebuilt into a map on read.
 */
package com.cylanix.sportsbook.reactnative.dataviz.config

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class DataVizWebviewConfig(
    var region: String? = null,
    var clearState: Boolean = true,
    var sessionData: SessionData? = null,
    var cookies: Map<String, String> = mapOf(),
    var partialUserAgent: String? = null,
    var scrollEnabled: Boolean = true,
    var touchInterceptionEnabled: Boolean = false
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readParcelable(SessionData::class.java.classLoader),
        bundleToMap(parcel.readBundle(String::class.java.classLoader)),
        parcel.readString(),
        parcel.readByte() == 1.toByte(),
        parcel.readByte() == 1.toByte()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(region)
        parcel.writeByte(if (clearState) 1 else 0)
        // A null sessionData is written as a null marker and reads back as null.
        parcel.writeParcelable(sessionData, 1)

        val bundle = Bundle()
        cookies.forEach {
            bundle.putString(it.key, it.value)
        }
        parcel.writeBundle(bundle)

        parcel.writeString(partialUserAgent)
        parcel.writeByte(if (scrollEnabled) 1 else 0)
        parcel.writeByte(if (touchInterceptionEnabled) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up the CREATOR name to rebuild instances from a Parcel.
     */
    companion object CREATOR : Parcelable.Creator<DataVizWebviewConfig> {
        override fun createFromParcel(parcel: Parcel): DataVizWebviewConfig {
            return DataVizWebviewConfig(parcel)
        }

        override fun newArray(size: Int): Array<DataVizWebviewConfig?> {
            return arrayOfNulls(size)
        }


        /**
         * Converts a Bundle into a Map<String, String>.
         */
        private fun bundleToMap(bundle: Bundle?): Map<String, String> {
            if (bundle == null) {
                return mapOf()
            }
            // A key whose value is missing or not a string maps to "". For example, {"a"→"1"}
            // becomes mapOf("a" to "1").
            return bundle.keySet().map { k -> Pair(k, bundle.getString(k) ?: "") }.toMap()
        }
    }
}
