/*
 * A contact with names, emails and phones. displayName is rebuilt by ProfileUtils on every read.
 */
package com.quatavia.models

import com.quatavia.utils.ProfileUtils

data class ContactModel(
        val relationship: String?,
        val id: Long,
        val firstName: String,
        val lastName: String,
        val avatar: String,
        val emailsList: List<String>,
        val gender: String,
        val age: Int?,
        val phonesList: List<PhoneInfo>
) {
    val displayName: String
        get() = ProfileUtils.buildDisplayName(firstName, lastName)

    /**
     * True when either the built name or the relationship has non-whitespace text.
     */
    fun hasNameData(): Boolean {
        return displayName.isNotBlank() || !relationship.isNullOrBlank()
    }
}
