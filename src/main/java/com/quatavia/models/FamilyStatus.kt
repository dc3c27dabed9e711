/*
 * Maps family-status string values to their label resources; valuesMap looks entries up by value.
 */
package com.quatavia.models

import androidx.annotation.StringRes
import com.quatavia.R

enum class FamilyStatus(val value: String, @StringRes val resId: Int) {
    REGULAR("both_parents", R.string.profile_family_status_regular),
    ;

    companion object {
        val valuesMap = values().associateBy(FamilyStatus::value)
    }
}
