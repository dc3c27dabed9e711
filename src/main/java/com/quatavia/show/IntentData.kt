/*
 * Carries an item id, a selected item, a position and a tag between Android components as a
 * hand-written Parcelable.
 */
package com.quatavia.show

import android.os.Parcel
import android.os.Parcelable

data class IntentData(
    val itemId: String,
    val selectedItem: String,
    val position: Int = 0,
    val tagReceived: String,
) : Parcelable {

    /**
     * Reads fields in the order writeToParcel writes them, strings around one int. Reordering
     * either side shifts every later field, and a null string comes back empty.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString() ?: "",
        parcel.readString() ?: "",
        parcel.readInt(),
        parcel.readString() ?: ""
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(itemId)
        parcel.writeString(selectedItem)
        parcel.writeInt(position)
        parcel.writeString(tagReceived)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<IntentData> {
        override fun createFromParcel(parcel: Parcel): IntentData {
            return IntentData(parcel)
        }

        override fun newArray(size: Int): Array<IntentData?> {
            return arrayOfNulls(size)
        }
    }
}
