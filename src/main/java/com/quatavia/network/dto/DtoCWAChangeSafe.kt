/*
 * Holds one child's change record as raw JSON elements and turns it into a typed DtoCWAChange. The
 * child id is the only field that must parse.
 */
package com.quatavia.network.dto

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonElement
import com.quatavia.utils.parseJsonAsLong
import com.quatavia.utils.parseSoAAsString

data class DtoCWAChangeSafe(
    val child_id: JsonElement?,
    val child_name: JsonElement?,
    val pdf_path: JsonElement?,
    val service_id: JsonElement?,
    val scheme_id: JsonElement?,
    val service_name: JsonElement?,
    val submitted_at: JsonElement?
) {
    fun toNormalDto(crashlytics: FirebaseCrashlytics?): DtoCWAChange? {
        // If the child id parses to null, the whole conversion returns null. The other fields may
        // come out null without stopping it.
        val childId = child_id.parseJsonAsLong(crashlytics) ?: return null

        // The arguments are positional, so their order must match the DtoCWAChange constructor.
        // Only child_name uses a safe call; the other extension calls take nullable receivers.
        return DtoCWAChange(
            childId,
            child_name?.parseSoAAsString(),
            pdf_path.parseSoAAsString(),
            service_id.parseJsonAsLong(crashlytics),
            scheme_id.parseJsonAsLong(crashlytics),
            service_name.parseSoAAsString(),
            submitted_at.parseSoAAsString()
        )
    }
}
