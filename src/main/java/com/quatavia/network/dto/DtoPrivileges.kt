/*
 * Reads the feed access privilege from a JSON element and reduces it to a plain boolean.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.quatavia.utils.parseNumberedBool

data class DtoPrivileges(
    @SerializedName("quatavia_feedau_access")
    @Expose
    val quataviaFeedauAccess: JsonElement?,
) {
    /**
     * When parseNumberedBool gives null, such as for a missing flag, the result is false, so
     * access is never granted by default.
     */
    fun hasAccess(): Boolean = quataviaFeedauAccess.parseNumberedBool() ?: false
}
