/*
 * Holds session identifiers, a login token and a creation date as a Parcelable. It writes three
 * strings and then the date as epoch milliseconds, and the Parcel constructor reads them back in
 * that same order.
 */
package com.cylanix.sportsbook.reactnative.dataviz.config

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

data class SessionData(
    val id: String?,
    val sessionId: String?,
    val loginToken: String?,
    private val dateCreated: Date?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readLong().let { if (it > 0) Date(it) else null }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(sessionId)
        parcel.writeString(loginToken)
        // Zero marks a missing date, matching the check in the Parcel constructor.
        parcel.writeLong(dateCreated?.time ?: 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "SessionData(id=$id, sessionId=$sessionId, loginToken=$loginToken, dateCreated=$dateCreated)"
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
