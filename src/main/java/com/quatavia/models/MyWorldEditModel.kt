/*
 * Builds the per-child authorisation rows for editing an emergency contact and checks that their
 * relationships are filled in. The init block stores a copy of the contact, moves the selected
 * member to the front of the member list, and then builds one MyWorldAuthorisationInfo for each
 * child in that order. Each row joins the matching relationship DTO, found by member id, with
 * fallbacks for missing data. The relationship check also writes its outcome back into the copied
 * contact's validation status.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoRelationshipToFamily
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.parseStatus
import java.util.Collections

class MyWorldEditModel(
    contact: MyWorldEmergencyContact,
    response: List<DtoRelationshipToFamily>,
    originMembersList: List<FamilyMemberModel>,
    member: FamilyMemberModel,
    serviceScheme: ServiceSchemeId,
    defaultIsEmergency: Boolean,
    isNewContact: Boolean = false
) {

    val member: FamilyMemberModel
    val details: MyWorldEmergencyContact
    val serviceScheme: ServiceSchemeId
    val membersList: List<FamilyMemberModel>
    val membersInfo: List<MyWorldAuthorisationInfo>

    /**
     * membersList must be assigned before buildInfoList runs, because buildInfoList iterates over
     * it.
     */
    init {
        this.member = member
        this.serviceScheme = serviceScheme
        this.details = contact.copy()
        this.membersList = sortMembers(originMembersList, member)
        membersInfo = buildInfoList(response, defaultIsEmergency, isNewContact)
    }

    // Moves the selected member to the front of the list
    private fun sortMembers(
        originMembersList: List<FamilyMemberModel>,
        selectedMember: FamilyMemberModel
    ): List<FamilyMemberModel> {
        // If the selected id is not found, the position falls back to 0 and the list is returned
        // unchanged. This is a swap, not a move: for ids [a, b, c] with c selected, position 2
        // gives [c, b, a].
        val selectedMemberPosition = originMembersList.indices.firstOrNull {
            selectedMember.id == originMembersList.getOrNull(it)?.id
        } ?: 0

        return if (selectedMemberPosition == 0) {
            originMembersList
        } else {
            originMembersList.toMutableList().apply {
                Collections.swap(this, selectedMemberPosition, 0)
            }
        }
    }

    fun getEmergencyAuthorizationsList(): List<MyWorldAuthorisationInfo> =
        ArrayList<MyWorldAuthorisationInfo>().also {
            membersInfo.forEach { info ->
                if (info.isEmergencyContact) it.add(info)
            }
        }

    private fun buildInfoList(
        response: List<DtoRelationshipToFamily>,
        defaultIsEmergency: Boolean,
        newContact: Boolean
    ): List<MyWorldAuthorisationInfo> {

        val data = arrayListOf<MyWorldAuthorisationInfo>()
        // Keyed by DTO id, so when two DTOs share an id the later one wins.
        val dtoMap = hashMapOf<Any?, DtoRelationshipToFamily>()

        response.forEach {
            dtoMap[it.id] = it
        }

        // Only children produce rows, so indexes into membersInfo do not line up with membersList.
        membersList.forEach { familyMember ->
            if (familyMember.isChild) {

                val permissions = MyWorldAuthorisationStatuses()
                val dtoData = dtoMap[familyMember.id]

                if (dtoData != null) {
                    permissions.fill(dtoData)
                }

                // A missing DTO or missing flag falls back to defaultIsEmergency.
                val isEmergencyContact =
                    dtoData?.isEmergencyContact?.parseSoAAsString()?.parseStatus()
                        ?: defaultIsEmergency

                // For a new contact, a child that cannot take more emergency contacts is forced to
                // false, whatever the DTO or default says.
                val canBeSetAsEmergencyContact = if (
                    newContact &&
                    !familyMember.canAddMoreEmergencyContacts()
                ) {
                    false
                } else {
                    isEmergencyContact
                }

                val relationship = dtoData?.relationship?.parseSoAAsString() ?: ""
                val relationshipOtherValue = dtoData?.relationshipOtherValue?.parseSoAAsString() ?: ""

                data.add(
                    MyWorldAuthorisationInfo(
                        familyMember,
                        permissions,
                        relationship = relationship,
                        relationshipOtherValue = relationshipOtherValue,
                        isEmergencyContact = canBeSetAsEmergencyContact
                    )
                )
            }
        }

        return data
    }

    /**
     * This getter has a side effect: each read sets or clears isInvalid on the contact's
     * relationship status. It returns the membersInfo index of the first emergency-contact row
     * with an invalid relationship. When relationship is not required, it returns null and leaves
     * isInvalid untouched.
     */
    val firstInvalidRelationshipMembersIndex: Int? get() {
        if (!details.relationshipValidationStatus.isRequired) return null

        membersInfo.forEachIndexed { i, membersInfo ->
            if (membersInfo.isEmergencyContact && membersInfo.isRelationshipNotValid) {
                details.relationshipValidationStatus.isInvalid = true
                return i
            }
        }

        details.relationshipValidationStatus.isInvalid = false

        return null
    }

    fun isCurrentChild(item: MyWorldAuthorisationInfo): Boolean = member.id == item.member.id
}
