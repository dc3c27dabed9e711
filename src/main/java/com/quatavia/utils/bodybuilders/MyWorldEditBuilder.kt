/*
 * Turns a MyWorldEditModel into the DtoMyWorldEditUpload request body used to edit a participant.
 * buildBody takes the child or parent path according to info.member.isChild, and both paths attach
 * a participant built by buildParticipant. That method runs a fixed sequence of fill helpers, each
 * writing its own group of fields onto one shared DtoParticipantEdit. Work, bank, other and health
 * care card data are added only when details is a MyWorldParticipantParent2, and the cards go
 * through PoiBodyBuilder into a Gson JsonObject. Shared relationships list each child
 * authorisation, plus every parent member when the edited member is a child.
 */
package com.quatavia.utils.bodybuilders

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.models.MyIdPoi
import com.quatavia.models.MyIdWorkInfo
import com.quatavia.models.MyWorldAuthorisationInfo
import com.quatavia.models.MyWorldContactBankInfo
import com.quatavia.models.MyWorldContactDetails
import com.quatavia.models.MyWorldEditModel
import com.quatavia.models.MyWorldOtherInfo
import com.quatavia.models.MyWorldParticipantParent2
import com.quatavia.models.ProfileFullAddress
import com.quatavia.network.MemberType
import com.quatavia.network.dto.DtoMyWorldEditUpload
import com.quatavia.network.dto.DtoParticipantEdit
import com.quatavia.network.dto.DtoProfileEditPhone
import com.quatavia.network.dto.DtoProfileGeneralAddress
import com.quatavia.network.dto.DtoSharedRelationship
import com.quatavia.utils.ProfileUtils

class MyWorldEditBuilder{
    companion object{
        /**
         * The two paths differ only in the top-level ids: the parent path sets parentId, while the
         * child path sets hhChildId plus schemeId and serviceId from serviceScheme.
         */
        fun buildBody(info : MyWorldEditModel) : DtoMyWorldEditUpload{
            return if(info.member.isChild)
                buildChildBody(info)
            else
                buildParentBody(info)
        }

        /**
         * For a parent, the member id goes into both parentId and id, and participantId is copied
         * from details.id whatever its value.
         */
        private fun buildParentBody(info: MyWorldEditModel) : DtoMyWorldEditUpload{
            val myWorld = DtoMyWorldEditUpload()
            myWorld.parentId = info.member.id
            myWorld.id = info.member.id
            myWorld.participantId = info.details.id
            myWorld.participant = buildParticipant(info)
            return myWorld
        }

        private fun buildChildBody(info: MyWorldEditModel) : DtoMyWorldEditUpload{
            val myWorld = DtoMyWorldEditUpload()
            myWorld.hhChildId = info.member.id
            myWorld.id = info.member.id
            myWorld.schemeId = info.serviceScheme.schemeId
            myWorld.serviceId = info.serviceScheme.serviceId
            // A zero or negative details.id leaves participantId unset by this method, so the body
            // carries no participant id for that case.
            if(info.details.id > 0)
                myWorld.participantId = info.details.id
            myWorld.participant = buildParticipant(info)
            return myWorld
        }

        private fun buildParticipant(info: MyWorldEditModel) : DtoParticipantEdit {
            val participantToReturn = DtoParticipantEdit()
            participantToReturn.hasSharedRelationships = true.toStatus()
            fillIdentifier(participantToReturn,info.details.identifier)
            fillContacts(participantToReturn,info.details.contactInfo)
            fillRelationship(participantToReturn,info)
            fillAvatar(participantToReturn,info)
            // The smart cast lets fillParent2Info read workInfo, bankInfo, otherInfo and the card
            // fields, so other detail types send none of them.
            if(info.details is MyWorldParticipantParent2){
                fillParent2Info(info.details, participantToReturn)
            }
            return participantToReturn
        }

        private fun fillParent2Info(details: MyWorldParticipantParent2, dto: DtoParticipantEdit) {
            fillWorkInfo(details.workInfo,dto)
            fillBankInfo(details.bankInfo,dto)
            fillOtherInfo(details.otherInfo,dto)
            fillPoiInfo(details,dto)
        }

        private fun fillPoiInfo(details: MyWorldParticipantParent2, dto: DtoParticipantEdit) {
            // holdHealthCareCards stays null when cardsStatus is null, and card entries are
            // serialised only for an explicit true, so false or null leaves health_care_cards
            // untouched.
            dto.holdHealthCareCards = details.cardsStatus.value?.toStatus()
            if(details.cardsStatus.value == true){
                val poiCardsObject = JsonObject()
                // The object is attached before it is filled, and because the same reference is
                // held, the keys added by fillCards show up in dto.health_care_cards.
                dto.health_care_cards = poiCardsObject
                fillCards(poiCardsObject,details.listOfPoi)
            }
        }

        private fun fillCards(poiCardsObject: JsonObject, listOfPoi: List<MyIdPoi>) {
            val gson = Gson()
            // This is the list overload, which writes one group of keys per MyIdPoi into
            // poiCardsObject.
            PoiBodyBuilder.fillPoiFields(poiCardsObject,listOfPoi,gson)
        }

        private fun fillWorkInfo(workInfo: MyIdWorkInfo, dto: DtoParticipantEdit) {
            dto.workDays = workInfo.workDays
            dto.workStart = workInfo.startTime.value
            dto.workFinish = workInfo.endTime.value
            dto.placeOfWork = workInfo.placeOfWork.value
            dto.occupation = workInfo.occupation.value
        }

        private fun fillBankInfo(bankInfo: MyWorldContactBankInfo, dto: DtoParticipantEdit) {
            // The yes/no flag is always written, with null kept as null, but the account name,
            // number, bank and BSB are copied only when status is true, so false sends no account
            // details.
            dto.haveBankAccountDetails = bankInfo.status.value?.toStatus()
            if(bankInfo.status.value == true){
                dto.bankAccountName = bankInfo.accountName.value
                dto.bankAccountNumber = bankInfo.accountNumber.value
                dto.bankName = bankInfo.bankName.value
                dto.bankBsbNumber = bankInfo.bsbNumber.value
            }
        }

        private fun fillOtherInfo(otherInfo: MyWorldOtherInfo, dto: DtoParticipantEdit) {
            dto.culture = otherInfo.background.value
            // ProfileUtils builds the language DTO list from the current languages value. Each
            // nullable Boolean flag below goes through toStatus only when non-null, and a null
            // flag stays null on the DTO.
            dto.languages = ProfileUtils.buildLanguagesDtoList(otherInfo.languagesInfo.languages.value)
            dto.billingMaster = otherInfo.billingMaster.value?.toStatus()
            dto.disability = otherInfo.disability.value?.toStatus()
            dto.primaryCareGiver = otherInfo.primaryCareGiver.value?.toStatus()
            dto.aboriginal = otherInfo.aboriginal.value?.toStatus()
        }

        private fun fillAvatar(dto: DtoParticipantEdit, info: MyWorldEditModel) {
            dto.avatarUrl = info.details.avatar
        }

        /**
         * Middle and preferred names are single values that are turned into lists by
         * toListOfStrings, and the birthday is formatted with serverDateShort only when dob is
         * non-null.
         */
        private fun fillIdentifier(dto: DtoParticipantEdit, identifier: MyIdIdentifiersModel) {
            dto.title = identifier.title
            dto.firstName = identifier.firstName.value
            dto.middleNames = identifier.middleName.value.toListOfStrings()
            dto.lastName = identifier.lastName.value
            dto.gender = identifier.gender.value
            dto.preferredNames = identifier.preferredName.value.toListOfStrings()
            dto.gender = identifier.gender.value
            dto.birthday = identifier.dob?.serverDateShort()
        }

        private fun fillContacts(dto: DtoParticipantEdit, contactInfo: MyWorldContactDetails) {
            dto.address = buildAddress(contactInfo.address)
            dto.placeOfBirth = contactInfo.placeOfBirth
            // Each phone value is converted by DtoProfileEditPhone.from into the DTO phone form,
            // and the email field is converted with toListOfStrings.
            dto.workPhones = DtoProfileEditPhone.from(contactInfo.workPhone.value)
            dto.homePhones = DtoProfileEditPhone.from(contactInfo.homePhone.value)
            dto.mobilePhones = DtoProfileEditPhone.from(contactInfo.mobilePhone.value)
            dto.emails = contactInfo.email.toListOfStrings()
        }

        private fun buildAddress(address: ProfileFullAddress): DtoProfileGeneralAddress {
            // The address is built by position, so the arguments must stay in the order country,
            // postcode, state, street, suburb.
            return DtoProfileGeneralAddress(address.country.value,
                    address.postcode.value,
                    address.state.value,
                    address.street.value,
                    address.suburb.value)
        }

        /**
         * Child authorisations always come first, and parent entries are appended only for a child
         * member. If there are no authorisations and no parents, the list is empty but is still
         * sent with the flag set.
         */
        private fun fillRelationship(dto: DtoParticipantEdit, info: MyWorldEditModel){
            val listOfRelations = mutableListOf<DtoSharedRelationship>()
            fillChildRelationships(listOfRelations,info.membersInfo)
            if(info.member.isChild){
                fillParentRelationShip(listOfRelations,info.membersList)
            }
            dto.sharedRelationships = listOfRelations
            dto.hasSharedRelationships = true.toStatus()
        }

        /**
         * Adds one DtoSharedRelationship per MyWorldAuthorisationInfo, typed MemberType.CHILD,
         * with the id set to the member id as a string. It carries six permission flags from
         * info.statuses, each converted with toStatus, plus the relationship text and the
         * emergency-contact flag.
         */
        private fun fillChildRelationships(relationshipList : MutableList<DtoSharedRelationship>, membersInfo: List<MyWorldAuthorisationInfo>){
            membersInfo.forEach {info->
                val relation = DtoSharedRelationship().apply {
                    with(info.statuses){
                        collect = collectFromService.toStatus()
                        exercusions = permissionsForExcursions.toStatus()
                        concent = medicalTreatmentConsent.toStatus()
                        permitTransportation = permitAmbulanceTransportation.toStatus()
                        requestMeds = permitMedication.toStatus()
                        beNotified = notifyOfAccident.toStatus()
                    }
                    relationship = info.relationship
                    relationshipOtherValue = info.relationshipOtherValue
                    isEmergencyContact = info.isEmergencyContact.toStatus()
                    type = MemberType.CHILD.value
                    id = info.member.id.toString()
                }
                relationshipList.add(relation)
            }
        }

        /**
         * Only members with isParent produce an entry, and that entry holds just the PARENT type
         * and the id string, with no permission flags. For example, a list of three members with
         * one parent adds one entry.
         */
        private fun fillParentRelationShip(relationshipList : MutableList<DtoSharedRelationship>, membersInfo: List<FamilyMemberModel>){
            membersInfo.forEach { info->
                if(info.isParent){
                    val relation = DtoSharedRelationship().apply {
                        type = MemberType.PARENT.value
                        id = info.id.toString()
                    }
                    relationshipList.add(relation)
                }
            }
        }

    }
}
