/*
 * Turns a MyIdentityInfoModel into the section 1 profile edit upload for either a parent or a
 * child member. Each public builder first fills a typed DTO through a chain of private fill
 * helpers, each copying one part of the model. It then serializes the DTO with Gson and parses it
 * back as a JsonObject, so PoiBodyBuilder.fillPoiFields works on that tree before it is wrapped in
 * the upload. The parent path covers identifiers with title, contacts, relationship, education,
 * work and the nested residence, citizenship and visa helpers; the child path covers identifiers,
 * address, heritage with background aspects and routines. Optional Boolean answers pass through
 * toStatus only when set, so an unanswered question stays null in the DTO.
 */
package com.quatavia.utils.bodybuilders

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.helpers.profileDisplayDate
import com.quatavia.helpers.serverDateShort
import com.quatavia.models.MyIdContactDetails
import com.quatavia.models.MyIdEducationModel
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.models.MyIdRelationshipModel
import com.quatavia.models.MyIdResidenceModel
import com.quatavia.models.MyIdRoutinesModel
import com.quatavia.models.MyIdWorkInfo
import com.quatavia.models.MyIdentityHeritageInfo
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.network.dto.DtoJustAttachmentComment
import com.quatavia.network.dto.DtoMyIdEditChildInfo
import com.quatavia.network.dto.DtoMyIdEditParentInfo
import com.quatavia.network.dto.DtoMyIdWorkDays
import com.quatavia.network.dto.DtoProfileEditEmail
import com.quatavia.network.dto.DtoProfileEditPhone
import com.quatavia.network.dto.ProfileEditBaseChildUpload
import com.quatavia.network.dto.ProfileEditBaseParentUpload
import com.quatavia.singleton.maps.ResidenceVisaMap

class MyIdentityEditBuilder {

    companion object {

        /**
         * Builds the section 1 upload for a parent; the parent block goes in the upload's child field,
         * as the other parent uploads do.
         */
        fun buildParentBody(info: MyIdentityInfoModel): ProfileEditBaseParentUpload {
            val gson = Gson()
            // The round trip through Gson turns the DTO into a JsonObject keyed by the DTO's
            // serialized field names; fillPoiFields must run on that object after the conversion,
            // because the DTO itself is not used again.
            val parent = gson.fromJson(gson.toJson(buildParent(info)), JsonObject::class.java)
            PoiBodyBuilder.fillPoiFields(parent, info, gson)

            // Unlike the child upload, service and scheme ids are sent as null, and the member id
            // goes in hhParentId.
            return ProfileEditBaseParentUpload(
                section = 1,
                hhParentId = info.member.id,
                child = parent,
                serviceId = null, schemeId = null
            )
        }

        fun buildChildBody(info: MyIdentityInfoModel): ProfileEditBaseChildUpload {
            val gson = Gson()
            val child = gson.fromJson(gson.toJson(buildChild(info)), JsonObject::class.java)
            PoiBodyBuilder.fillPoiFields(child, info, gson)

            // Service and scheme ids come from info.serviceSchemeId, and the member id is sent as
            // hhChildId.
            return ProfileEditBaseChildUpload(
                section = 1,
                hhChildId = info.member.id,
                serviceId = info.serviceSchemeId.serviceId,
                schemeId = info.serviceSchemeId.schemeId,
                child = child
            )
        }

        /**
         * Each fill helper writes its own distinct set of fields on the shared DTO, so the call
         * order does not change the result.
         */
        private fun buildParent(info: MyIdentityInfoModel): DtoMyIdEditParentInfo {
            val json = DtoMyIdEditParentInfo()
            fillIdentifiers(json, info.identifier)
            fillContacts(json, info.contactInfo)
            fillRelationship(json, info.relationship)
            fillEducation(json, info.educationList)
            fillWorkDetails(json, info.workInfo)
            fillResidenceInfo(json, info.residence)
            // Birth and Heritage Country
            fillHeritage(json, info.heritageInfo)
            return json
        }

        /**
         * Unlike the parent path, no title, education, work, relationship or residence fields are
         * set here.
         */
        private fun buildChild(info: MyIdentityInfoModel): DtoMyIdEditChildInfo {
            val json = DtoMyIdEditChildInfo()
            fillChildIdentifiers(json, info.identifier)

            // DONT'T fill contact info if information provided by parent
            if (!info.contactInfo.copyToAllChildren) {
                // When copyToAllChildren is true, contactAddress is left as the DTO was
                // constructed.
                json.contactAddress = info.contactInfo.address.value.toDto()
            }

            // Birth and Heritage Country
            fillHeritageChild(json, info.heritageInfo)
            fillRoutines(json, info.routines)
            return json
        }

        private fun fillRoutines(json: DtoMyIdEditChildInfo, routines: MyIdRoutinesModel) {
            // Each routine status is a nullable Boolean: null stays null, and true or false maps
            // through toStatus; the comment is copied whatever the status is.
            json.toiletTraining = routines.dataToilet.status?.toStatus()
            json.toiletTrainingComment = routines.dataToilet.commentByStatus
            json.otherChildren = routines.dataChildren.status?.toStatus()
            json.otherChildrenComment = routines.dataChildren.commentByStatus
            json.otherAdults = routines.dataAdults.status?.toStatus()
            json.otherAdultsComment = routines.dataAdults.commentByStatus
            json.firstTime = routines.dataFirstTime.status?.toStatus()
            json.firstTimeComment = routines.dataFirstTime.commentByStatus

            // dataOther is reached through its value holder, unlike the other routines, and it
            // feeds the religious activities fields.
            json.religiousActivities = routines.dataOther.value.status?.toStatus()
            json.religiousActivitiesComment =
                routines.dataOther.value.commentByStatus
        }

        private fun fillEducation(json: DtoMyIdEditParentInfo, educationList: List<MyIdEducationModel>) {
            // An empty model list yields an empty education list, not null.
            json.education = educationList.map { it.toDto() }
        }

        private fun fillHeritage(
            json: DtoMyIdEditParentInfo,
            heritageInfo: MyIdentityHeritageInfo
        ) {
            json.placeOfBirth = heritageInfo.birthCountry.value
            json.culture = heritageInfo.background.value
            json.religion = heritageInfo.religion
            json.religionComment = heritageInfo.religionComment

            // The language list is built by the heritage model itself through
            // buildLanguagesDtoList.
            json.languages = heritageInfo.buildLanguagesDtoList()
            json.indigenousStatus = heritageInfo.indigenousStatus.value
            json.southSeeIslanderOrigin = heritageInfo.isAboriginal?.toStatus()
        }

        private fun fillHeritageChild(
            json: DtoMyIdEditChildInfo,
            heritageInfo: MyIdentityHeritageInfo
        ) {
            json.placeOfBirth = heritageInfo.birthCountry.value
            json.culture = heritageInfo.background.value
            json.religion = heritageInfo.religion
            json.religionComment = heritageInfo.religionComment

            json.languages = heritageInfo.buildLanguagesDtoList()
            json.indigenousStatus = heritageInfo.indigenousStatus.value
            json.southSeeIslanderOrigin = heritageInfo.isAboriginal?.toStatus()
            json.aspectsOfBackground = heritageInfo.otherAspects.value?.toStatus()
            // The comment is sent only when otherAspects is true; for example, a null answer gives
            // aspectsOfBackground null and a comment of "", and false gives the false status and
            // "".
            json.aspectsOfBackgroundComment = if (heritageInfo.otherAspects.value == true) heritageInfo.otherAspectComment else ""

        }

        private fun fillWorkDetails(
            json: DtoMyIdEditParentInfo,
            workInfo: MyIdWorkInfo
        ) {
            // When work info is disabled, a fresh DtoMyIdWorkDays and empty strings are sent in
            // place of the model's values, so any stored times, place or occupation are not
            // carried into the upload.
            if (workInfo.enabled) {
                json.workDays = workInfo.workDays
                json.workStart = workInfo.startTime.value
                json.workFinish = workInfo.endTime.value
                json.placeOfWork = workInfo.placeOfWork.value
                json.occupation = workInfo.occupation.value
            } else {
                json.workDays = DtoMyIdWorkDays()
                json.workStart = ""
                json.workFinish = ""
                json.placeOfWork = ""
                json.occupation = ""
            }
        }

        private fun fillResidenceInfo(
            json: DtoMyIdEditParentInfo,
            residenceInfo: MyIdResidenceModel
        ) {
            // Each of the four answers stays null when unanswered.
            json.residenceLivingPermanently = residenceInfo.livingInAusPermanently?.toStatus()
            json.residenceSponsoredStudent = residenceInfo.sponsoredStudent?.toStatus()
            json.residenceTraveledOutside = residenceInfo.travelledOutside?.toStatus()
            json.residenceBornInAuth = residenceInfo.bornInAus?.toStatus()

            // Sponsorship comments are sent only for a true answer; false or null leaves them
            // unset.
            if (residenceInfo.sponsoredStudent == true) {
                json.residenceSponsoredStudentComments =
                    DtoJustAttachmentComment.fromSingleToList(residenceInfo.sponsoredStudentComment)
            }

            // Only an explicit false adds the citizenship details; a null answer sends neither the
            // born-in comment nor any citizenship fields, the same as true.
            if (residenceInfo.bornInAus == false) {
                fillCitizenshipInfo(json, residenceInfo)
            }
        }

        private fun fillCitizenshipInfo(
            json: DtoMyIdEditParentInfo,
            residenceInfo: MyIdResidenceModel
        ) {
            json.residenceBornInAusComments =
                DtoJustAttachmentComment.fromSingleToList(residenceInfo.bornInAusComment)
            // Dates go through serverDateShort, and a null date stays null.
            json.ausLiveFrom = residenceInfo.ausLiveFrom?.serverDateShort()
            json.residenceBirthCountry = residenceInfo.birthCountry
            json.residenceCitizenshipCountry = residenceInfo.citizenshipCountry
            json.residenceVisaType = residenceInfo.visaType

            // Visa details are added only for visa types that ResidenceVisaMap flags as having
            // details.
            if (ResidenceVisaMap.isVisaWithDetailsType(residenceInfo.visaType)) {
                fillVisaInfo(json, residenceInfo)
            }
        }

        private fun fillVisaInfo(
            json: DtoMyIdEditParentInfo,
            residenceInfo: MyIdResidenceModel
        ) {
            json.residenceVisaSubClass = residenceInfo.visaSubClass
            json.residenceVisaGrantedAt = residenceInfo.visaGrantedAt?.serverDateShort()
            json.residenceVisaChanged = residenceInfo.visaChanged?.toStatus()

            // The changed subclass and date are sent only when visaChanged is true.
            if (residenceInfo.visaChanged == true) {
                json.residenceVisaChangedSubClass = residenceInfo.visaChangedSubClass
                json.residenceVisaChangedAt = residenceInfo.visaChangedAt?.serverDateShort()
            }
        }

        private fun fillIdentifiers(
            json: DtoMyIdEditParentInfo,
            identifiersInfo: MyIdIdentifiersModel
        ) {
            json.firstName = identifiersInfo.firstName.value
            json.lastName = identifiersInfo.lastName.value
            // Blank names become an empty list through the default of toListOfStrings; for
            // example, "" gives [] and "Ann" gives ["Ann"].
            json.middleNames = identifiersInfo.middleName.value.toListOfStrings()
            json.preferredNames = identifiersInfo.preferredName.value.toListOfStrings()
            json.priorNameExist = identifiersInfo.priorName.status?.toStatus()
            // Prior names are sent as a one-element list built from the priorName model, and only
            // when its status is true; otherwise the field is left unset.
            if (identifiersInfo.priorName.status == true) {
                json.priorNames = listOf(identifiersInfo.priorName.toDto())
            }
            json.title = identifiersInfo.title
            json.gender = identifiersInfo.gender.value

            // One dob yields two forms, serverDateShort for the server and profileDisplayDate for
            // display; a null dob leaves both null.
            json.birthday = identifiersInfo.dob?.serverDateShort()
            json.birthdayDisplay = identifiersInfo.dob?.profileDisplayDate()
        }

        /**
         * Same mapping as fillIdentifiers, but without the title.
         */
        private fun fillChildIdentifiers(
            json: DtoMyIdEditChildInfo,
            identifiersInfo: MyIdIdentifiersModel
        ) {
            json.firstName = identifiersInfo.firstName.value
            json.lastName = identifiersInfo.lastName.value
            json.middleNames = identifiersInfo.middleName.value.toListOfStrings()
            json.preferredNames = identifiersInfo.preferredName.value.toListOfStrings()
            json.priorNameExist = identifiersInfo.priorName.status?.toStatus()
            if (identifiersInfo.priorName.status == true) {
                json.priorNames = listOf(identifiersInfo.priorName.toDto())
            }
            json.gender = identifiersInfo.gender.value

            json.birthday = identifiersInfo.dob?.serverDateShort()
            json.birthdayDisplay = identifiersInfo.dob?.profileDisplayDate()
        }

        private fun fillContacts(
            json: DtoMyIdEditParentInfo,
            contactsInfo: MyIdContactDetails
        ) {
            // copyToAllChildren is a non-null Boolean, so contactParentToChild is always set,
            // unlike the optional answers.
            json.contactParentToChild = contactsInfo.copyToAllChildren.toStatus()
            json.contactMethod = contactsInfo.preferredMethod.value
            // Each phone list is built from the number string alone through
            // DtoProfileEditPhone.fromString.
            json.contactHomePhones = DtoProfileEditPhone.fromString(contactsInfo.homePhone.value.number)
            json.contactWorkPhones = DtoProfileEditPhone.fromString(contactsInfo.workPhone.value.number)
            json.contactMobilePhones = DtoProfileEditPhone.fromString(contactsInfo.mobilePhone.value.number)
            json.contactEmails = DtoProfileEditEmail.from(contactsInfo.email.value)
            // The website string becomes a one-element list, or an empty list when blank.
            json.contactWebsites = contactsInfo.website.toListOfStrings()
            json.contactAddress = contactsInfo.address.value.toDto()
        }

        private fun fillRelationship(
            json: DtoMyIdEditParentInfo,
            relationshipInfo: MyIdRelationshipModel
        ) {
            // A null relationship date stays null, and the status is copied as is.
            json.relationshipDate = relationshipInfo.date?.serverDateShort()
            json.relationshipStatus = relationshipInfo.status
        }
    }
}
