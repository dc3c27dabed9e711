/*
 * Carries a page type, two ids and a service scheme between Android components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, and CREATOR rebuilds
 * instances through that constructor.
 */
package com.quatavia.models

import android.os.Parcel
import android.os.Parcelable

data class EducateOpenPageInfo(
    val type: Int,
    val id: Long,
    val child_id: Long,
    val serviceSchemeId: ServiceSchemeId
) : Parcelable {
    /**
     * Reads in the same order writeToParcel writes.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readLong(),
        parcel.readLong(),
        ServiceSchemeId(
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readValue(Long::class.java.classLoader) as Long?,
            parcel.readLong()
        )
    )

    /**
     * Looks up the raw type in EducatePageType.typeMap, so an unknown code such as 3 gives null.
     */
    val typeEnum: EducatePageType?
        get() = EducatePageType.typeMap[type]

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest?.writeInt(type)
        dest?.writeLong(id)
        dest?.writeLong(child_id)
        // writeValue keeps a null serviceId or schemeId, which the reader casts back to Long?,
        // while groupId goes as a plain long.
        dest?.writeValue(serviceSchemeId.serviceId)
        dest?.writeValue(serviceSchemeId.schemeId)
        dest?.writeLong(serviceSchemeId.groupId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<EducateOpenPageInfo> {
        override fun createFromParcel(parcel: Parcel): EducateOpenPageInfo {
            return EducateOpenPageInfo(parcel)
        }

        override fun newArray(size: Int): Array<EducateOpenPageInfo?> {
            return arrayOfNulls(size)
        }
    }
}
