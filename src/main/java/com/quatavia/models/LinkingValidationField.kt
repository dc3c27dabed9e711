/*
 * Lists the verification fields a linking form can ask for, pairing each wire name with a label
 * string resource, and maps wire names back to entries.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.R
import java.io.Serializable

enum class LinkingValidationField(
        val fieldName: String,
        private val titleResId: Int
) : Serializable {
    PARENT_POSTCODE("parent_postcode", R.string.link_verify_parent_postcode),
    PARENT_CRN("parent_crn", R.string.link_verify_parent_crn),
    PARENT_M_NAME("parent_middle_name",R.string.link_verify_parent_middle_name),
    CHILD_POB("child_place_of_birth", R.string.link_verify_child_pob),
    CHILD_YTB("ytd_absences", R.string.link_verify_child_ytb),
    CHILD_CCB("current_ccb_percentage", R.string.link_verify_child_ccb),
    CHILD_DOB("child_dob", R.string.link_verify_child_dob),
    CHILD_CRN("child_crn", R.string.link_verify_child_crn),
    CHILD_M_NAME("child_middle_name",R.string.link_verify_child_middle_name);

    /**
     * Only the three PARENT_ entries return true; every CHILD_ entry returns false.
     */
    fun isParent() = this == PARENT_POSTCODE || this == PARENT_CRN || this == PARENT_M_NAME

    /**
     * The label resource takes one format argument, and a null name is passed as an empty string.
     */
    fun getDescription(context: Context, name: String?): String =
            context.getString(this.titleResId, (name ?: ""))

    companion object {
        const val FIELD_CRN_DIGITS = "crn_digists"

        // Keyed by fieldName, so "child_dob" gives CHILD_DOB and an unknown name gives null.
        val valuesMap: Map<String, LinkingValidationField> =
            values().associateBy(LinkingValidationField::fieldName)
    }
}
