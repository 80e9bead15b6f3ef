/*
 * Holds a toolbar title and an integer style and passes them through a Parcel, writing the string
 * first and then the int.
 */
package com.cylanix.android.awwebview.types

import android.os.Parcel
import android.os.Parcelable

data class ToolbarConfig(
    val title: String,
    val style: Int,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeInt(style)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ToolbarConfig> {
        override fun createFromParcel(parcel: Parcel): ToolbarConfig {
            return ToolbarConfig(parcel)
        }

        override fun newArray(size: Int): Array<ToolbarConfig?> {
            return arrayOfNulls(size)
        }
    }
}
