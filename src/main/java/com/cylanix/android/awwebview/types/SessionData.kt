/*
 * Carries a session's ids, login token and creation time between Android components as a
 * Parcelable. The parcel constructor must read the fields in the same order that writeToParcel
 * writes them: three strings, then a long.
 */
package com.cylanix.android.awwebview.types

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

data class SessionData(
    val id: String?,
    val sessionId: String?,
    val loginToken: String?,
    val dateCreated: Date?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong().takeIf { it > 0 }?.let { Date(it) },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sessionId)
        parcel.writeString(loginToken)
        parcel.writeLong(dateCreated?.time ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SessionData> {
        override fun createFromParcel(parcel: Parcel): SessionData {
            return SessionData(parcel)
        }

        override fun newArray(size: Int): Array<SessionData?> {
            return arrayOfNulls(size)
        }
    }
}
