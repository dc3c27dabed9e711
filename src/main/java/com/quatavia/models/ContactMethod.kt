/*
 * Pairs each contact method with its string key and the Android string resource id used for its
 * label.
 */
package com.quatavia.models

import com.quatavia.R

enum class ContactMethod(val key: String, val resId: Int) {
    PHONE_HOME("home_phone", R.string.profile_default_info_phone_home),
    PHONE_WORK("work_phone", R.string.profile_default_info_phone_work),
    PHONE_MOB("mobile", R.string.profile_default_info_phone_mob),
    EMAIL("email", R.string.profile_default_info_email)
}
