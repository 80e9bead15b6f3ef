/*
 * Carries a message type and an optional string-keyed payload through a Parcel, and writeToParcel
 * and createFromParcel must keep the same field order.
 */
package com.cylanix.bridgewebview.model

import android.os.Parcel
import android.os.Parcelable

class BridgeModel(
    val type: String,
    val payload: Map<String, Any?>?
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type)
        // A 0/1 flag keeps a null payload apart from an empty one, so an empty map is read back as
        // an empty map.
        if (payload == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The reader uses this count to know how many key/value pairs follow.
            parcel.writeInt(payload.size)
            payload.forEach { (key, value) ->
                parcel.writeString(key)
                parcel.writeValue(value)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BridgeModel> = Creator()
    }

    class Creator : Parcelable.Creator<BridgeModel> {
        override fun createFromParcel(parcel: Parcel): BridgeModel {
            val type = parcel.readString()!!
            val payload: Map<String, Any?>? = if (parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val innerPayload = LinkedHashMap<String?, Any?>(size)
                repeat(size) {
                    // writeValue records each value's type, and readValue rebuilds it with this
                    // class's loader.
                    innerPayload[parcel.readString()] = parcel.readValue(BridgeModel::class.java.classLoader)
                }
                @Suppress("UNCHECKED_CAST")
                innerPayload as Map<String, Any?>
            }
            return BridgeModel(type, payload)
        }

        override fun newArray(size: Int): Array<BridgeModel?> = arrayOfNulls(size)
    }
}
