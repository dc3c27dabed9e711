package com.quatavia.filechooser

import android.os.Parcel
import android.os.Parcelable
import com.quatavia.models.HhFileType

/**
 * One picked file, handed back in the "extraFileResults" extra: its display name and the path of
 * the local copy.
 */
data class KotResult(
    val name: String?,
    val location: String?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    /**
     * The file type read from the name's extension; UNKNOWN without a name.
     */
    val hhFileType: HhFileType
        get() = HhFileType.getTypeByUrl(name ?: "")

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(location)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KotResult> {
        override fun createFromParcel(parcel: Parcel): KotResult {
            return KotResult(parcel)
        }

        override fun newArray(size: Int): Array<KotResult?> {
            return arrayOfNulls(size)
        }
    }
}
