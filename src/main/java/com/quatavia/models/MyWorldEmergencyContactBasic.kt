/*
 * Gives participant records a common mutable state and two ways to populate it: fill(basic) takes
 * every field from another instance, and fill(dto) reads a DtoMyWorldParticipant, defaulting
 * missing values to empty strings, false or -1. requiredFields must be assigned before fill(dto),
 * because that method passes it to identifier.fill and then to fillRequiredFields.
 * fillRequiredFields turns field keys into isRequired flags on the nested sub-models.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyWorldParticipant
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.parseStatus
import com.quatavia.utils.validators.DataField

abstract class MyWorldEmergencyContactBasic : MyWorldEmergencyContact {
    override var careGiver = false
    override var primaryCareGiver = false
    override var emergencyContact = false
    override var id: Long = 0L
    override var avatar: String? = null
    override var fileUrl: String? = null
    override var contactInfo = MyWorldContactDetails()
    override var identifier = MyIdIdentifiersModel()
    override var authorisations = MyWorldAuthorisationStatuses()
    override var relationship: DataField<String> = DataField("")
    override var requiredFields = setOf<String>()
    override var relationshipValidationStatus = DataField("")

    /**
     * Stays -1 when the DTO carries no emergencyIndex.
     */
    var emergencyIndex: Int = -1

    /**
     * Nested sub-models and DataFields are rebuilt through copy() or the ProfileFullAddress
     * constructor rather than assigned by reference. requiredFields, avatar and fileUrl are
     * assigned as the same references.
     */
    fun fill(basic: MyWorldEmergencyContactBasic) {
        contactInfo = basic.contactInfo.copy(
                address = ProfileFullAddress(basic.contactInfo.address),
                homePhone = basic.contactInfo.homePhone.copy(),
                workPhone = basic.contactInfo.workPhone.copy(),
                mobilePhone = basic.contactInfo.mobilePhone.copy())
        identifier = basic.identifier.copy(
                firstName = basic.identifier.firstName.copy(),
                lastName = basic.identifier.lastName.copy(),
                middleName = basic.identifier.middleName.copy(),
                preferredName = basic.identifier.preferredName.copy(),
                gender = basic.identifier.gender.copy(),
                birthday = basic.identifier.birthday.copy()
        )
        avatar = basic.avatar
        relationship = basic.relationship.copy()
        authorisations = basic.authorisations.copy()
        id = basic.id
        careGiver = basic.careGiver
        primaryCareGiver = basic.primaryCareGiver
        emergencyContact = basic.emergencyContact
        fileUrl = basic.fileUrl
        requiredFields = basic.requiredFields
        relationshipValidationStatus = basic.relationshipValidationStatus.copy()
        emergencyIndex = basic.emergencyIndex
    }

    /**
     * Unlike the null default, a missing avatar becomes an empty string here. A missing
     * relationship likewise becomes DataField("").
     */
    override fun fill(dto: DtoMyWorldParticipant) {
        relationship = DataField(dto.relationship?.parseSoAAsString() ?: "")
        id = dto.id
        contactInfo.fill(dto)
        identifier.fill(dto, requiredFields)
        authorisations.fill(dto)
        avatar = dto.avatar?.parseSoAAsString() ?: ""
        // A null at any stage of this parse chain yields false.
        careGiver = dto.careGiver?.parseSoAAsString()?.parseStatus() ?: false
        primaryCareGiver = dto.primaryCareGiver?.parseSoAAsString()?.parseStatus() ?: false
        emergencyIndex = dto.emergencyIndex ?: -1
        emergencyContact = dto.isEmergencyContact?.parseSoAAsString()?.parseStatus() ?: false
        // Runs last, so the flags are applied to contactInfo after contactInfo.fill(dto).
        fillRequiredFields(requiredFields)
    }

    /**
     * Each flag is true only when its exact key is in the set. For example, {"relationship",
     * "home_phones"} marks relationshipValidationStatus and homePhone as required and clears
     * street, workPhone and mobilePhone; the relationship field itself is never flagged here.
     */
    fun fillRequiredFields(requiredFields: Set<String>) {
        relationshipValidationStatus.isRequired = requiredFields.contains("relationship")
        contactInfo.address.street.isRequired = requiredFields.contains("address[street]")
        contactInfo.homePhone.isRequired = requiredFields.contains("home_phones")
        contactInfo.workPhone.isRequired = requiredFields.contains("work_phones")
        contactInfo.mobilePhone.isRequired = requiredFields.contains("mobile_phones")
    }
}
