/*
 * Carries one parent's profile for an edit exchange, mapping each snake_case JSON key to a
 * nullable Kotlin property through Gson's SerializedName annotations. Scalar answers, dates and
 * flags are kept as plain strings, so any parsing or validation happens outside this type. Nested
 * DTOs hold the structured parts: contact address, emails, phones, prior names, attachment
 * comments, education, work days and languages. Because every constructor parameter has a default,
 * Kotlin generates a no-argument constructor on the JVM, which Gson can use so that absent keys
 * keep these defaults.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * The wire names come only from the annotations, so a property such as residenceBornInAuth or
 * residenceLivingPermanently can be renamed without changing the JSON, but editing an annotation
 * string changes the protocol. Most list fields default to an empty list when the key is absent,
 * yet an explicit JSON null still sets them to null, so readers must null-check every field. Under
 * Gson's default settings null properties are left out when serializing, while empty lists are
 * written as []. The data class copy is shallow, so a copy shares its lists and nested objects
 * with the original.
 */
data class DtoMyIdEditParentInfo(

    @SerializedName("aus_live_from")
    var ausLiveFrom: String? = null,

    @SerializedName("birthday")
    var birthday: String? = null,

    @SerializedName("birthday_display")
    var birthdayDisplay: String? = null,

    @SerializedName("citizenship_from")
    var citizenshipFrom: String? = null,

    @SerializedName("contact_address")
    var contactAddress: DtoBaseProfileContactAddress? = null,

    @SerializedName("contact_emails")
    var contactEmails: List<DtoProfileEditEmail>? = emptyList(),

    @SerializedName("contact_home_phones")
    var contactHomePhones: List<DtoProfileEditPhone>? = emptyList(),

    @SerializedName("contact_method")
    var contactMethod: String? = null,

    @SerializedName("contact_mobile_phones")
    var contactMobilePhones: List<DtoProfileEditPhone>? = emptyList(),

    @SerializedName("contact_parent_to_child")
    var contactParentToChild: String? = null,

    @SerializedName("contact_websites")
    var contactWebsites: List<String>? = emptyList(),

    @SerializedName("contact_work_phones")
    var contactWorkPhones: List<DtoProfileEditPhone>? = emptyList(),

    @SerializedName("first_name")
    var firstName: String? = null,

    @SerializedName("last_name")
    var lastName: String? = null,

    @SerializedName("middle_names")
    var middleNames: List<String>? = emptyList(),

    @SerializedName("preferred_names")
    var preferredNames: List<String>? = emptyList(),

    @SerializedName("prior_name_exist")
    var priorNameExist: String? = null,

    @SerializedName("prior_names")
    var priorNames: List<DtoPriorNameUpload>? = emptyList(),

    @SerializedName("relationship_date")
    var relationshipDate: String? = null,

    @SerializedName("relationship_status")
    var relationshipStatus: String? = null,

    @SerializedName("residence_aus_permanent")
    var residenceLivingPermanently: String? = null,

    @SerializedName("residence_birth_country")
    var residenceBirthCountry: String? = null,

    @SerializedName("residence_born_in_aus")
    var residenceBornInAuth: String? = null,

    @SerializedName("residence_born_in_aus_comments")
    var residenceBornInAusComments: List<DtoJustAttachmentComment>? = null,

    @SerializedName("residence_citizenship_country")
    var residenceCitizenshipCountry: String? = null,

    @SerializedName("residence_travelled_outside")
    var residenceTraveledOutside: String? = null,

    @SerializedName("residence_sponsored_student")
    var residenceSponsoredStudent: String? = null,

    @SerializedName("residence_sponsored_student_comments")
    var residenceSponsoredStudentComments: List<DtoJustAttachmentComment>? = null,

    @SerializedName("residence_visa_changed")
    var residenceVisaChanged: String? = null,

    @SerializedName("residence_visa_changed_at")
    var residenceVisaChangedAt: String? = null,

    @SerializedName("residence_visa_changed_sub_class")
    var residenceVisaChangedSubClass: String? = null,

    @SerializedName("residence_visa_granted_at")
    var residenceVisaGrantedAt: String? = null,

    @SerializedName("residence_visa_sub_class")
    var residenceVisaSubClass: String? = null,

    @SerializedName("residence_visa_type")
    var residenceVisaType: String? = null,

    @SerializedName("title")
    var title: String? = null,

    @SerializedName("gender")
    var gender: String? = null,

    @SerializedName("education")
    var education: List<DtoMyIdEducationUpload>? = null,

    @SerializedName("occupation")
    var occupation: String? = null,

    @SerializedName("place_of_work")
    var placeOfWork: String? = null,

    @SerializedName("work_finish")
    var workFinish: String? = null,

    @SerializedName("work_start")
    var workStart: String? = null,

    @SerializedName("work_days")
    var workDays: DtoMyIdWorkDays? = null,

    @SerializedName("culture")
    var culture: String? = null,

    @SerializedName("indigenous_status")
    var indigenousStatus: String? = null,

    @SerializedName("languages")
    var languages: List<DtoLanguage>? = null,

    @SerializedName("place_of_birth")
    var placeOfBirth: String? = null,

    @SerializedName("religion")
    var religion: String? = null,

    @SerializedName("religion_comment")
    var religionComment: String? = null,

    @SerializedName("south_see_islander_origin")
    var southSeeIslanderOrigin: String? = null,
)
