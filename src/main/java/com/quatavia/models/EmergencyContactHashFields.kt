/*
 * Pairs each emergency-contact field key with the string resource used as its title, and indexes
 * all entries by that key for lookup.
 */
package com.quatavia.models

import androidx.annotation.StringRes
import com.quatavia.R

enum class EmergencyContactHashFields(val fieldName: String, @StringRes val titleRes: Int) {
    NAME("name", R.string.conflict_contact_name),
    ADDRESS("address", R.string.conflict_contact_address),
    PHONE_HOME("home_phone", R.string.conflict_contact_phone_home),
    PHONE_WORK("work_phone", R.string.conflict_contact_phone_work),
    PHONE_MOBILE("mobile", R.string.conflict_contact_phone_mobile),
    RELATIONSHIP("relationship", R.string.conflict_contact_relationship),
    COLLECT("collect", R.string.profile_my_world_authority_collect),
    EXCURSIONS("exercusions", R.string.profile_my_world_authority_excursions),
    CONSENT("concent", R.string.profile_my_world_authority_consent),
    TRANSPORTATION("permit_transportation", R.string.profile_my_world_authority_transportation),
    REQUEST_MED("request_meds", R.string.profile_my_world_authority_medication),
    NOTIFIED("be_notified", R.string.profile_my_world_authority_notify);

    companion object {
        /**
         * Built once from every entry keyed by fieldName; a key with no matching entry gives null,
         * so callers must handle unknown keys, e.g. valuesMap["mobile"] gives PHONE_MOBILE.
         */
        val valuesMap = values().associateBy(EmergencyContactHashFields::fieldName)
    }
}
