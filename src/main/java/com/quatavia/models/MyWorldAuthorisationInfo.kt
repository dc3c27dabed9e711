/*
 * Pairs a family member and their authorisation statuses with editable relationship and
 * emergency-contact fields.
 */
package com.quatavia.models

data class MyWorldAuthorisationInfo(
    val member: FamilyMemberModel,
    val statuses: MyWorldAuthorisationStatuses,
    var relationship: String,
    var relationshipOtherValue: String,
    var isEmergencyContact: Boolean
) {
    /**
     * Keeps the emergency flag as it was at construction, so later edits to isEmergencyContact
     * leave it unchanged.
     */
    var originEmergencyStatus = isEmergencyContact

    val isRelationshipNotValid: Boolean get() = relationship.isEmpty() || (relationship == "other" && relationshipOtherValue.isEmpty())

    /**
     * A member who started out as an emergency contact may always change status; otherwise the
     * member must have room for more contacts.
     */
    fun canChangeContactStatus(): Boolean =
        originEmergencyStatus || member.canAddMoreEmergencyContacts()
}
