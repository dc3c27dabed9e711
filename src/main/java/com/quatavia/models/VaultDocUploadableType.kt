/*
 * Lists the document groups that can be uploaded, each with a numeric code and a title string
 * resource.
 */
package com.quatavia.models

import androidx.annotation.StringRes
import com.quatavia.R

enum class VaultDocUploadableType(
    val value: Int,
    @StringRes val titleRes: Int,
) {
    POLICIES(2, R.string.locker_doc_group_policies),
    PHILOSOPHY(3, R.string.locker_doc_group_centre_philosophy),
    ;
    companion object {
        /**
         * Finds a group by its code; an unknown code gives null.
         */
        val valuesMap = values().associateBy { it.value }
    }
}
