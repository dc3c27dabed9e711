/*
 * Holds the fields of a participant profile edit as one mutable object that Gson maps to and from
 * JSON, with each property bound to its snake_case key by @SerializedName. Nested values use other
 * DTO types. The health_care_cards entry stays an untyped JsonObject, so its inner keys are read
 * or written by the caller, not by this class.
 */
package com.quatavia.network.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable and defaults to null except preferredNames, which defaults to an
 * empty list. Because every constructor parameter has a default, Kotlin emits a no-argument
 * constructor that Gson uses, so a key missing from the JSON keeps its default: parsing
 * {"first_name":"A"} gives firstName "A", preferredNames empty and all else null, while an
 * explicit "preferred_names": null sets it to null. Flags such as haveBankAccountDetails are
 * Strings, so their values pass through unchecked. With default Gson settings, null properties are
 * left out of the serialized JSON.
 */
data class DtoParticipantEdit(

        @SerializedName("address")
        var address: DtoProfileGeneralAddress? = null,

        @SerializedName("emails")
        var emails: List<String>? = null,

        @SerializedName("first_name")
        var firstName: String? = null,

        @SerializedName("gender")
        var gender: String? = null,

        @SerializedName("has_shared_relationships")
        var hasSharedRelationships: String? = null,

        @SerializedName("last_name")
        var lastName: String? = null,

        @SerializedName("middle_names")
        var middleNames: List<String>? = null,

        @SerializedName("place_of_birth")
        var placeOfBirth: String? = null,

        @SerializedName("shared_relationships")
        var sharedRelationships: List<DtoSharedRelationship>? = null,

        @SerializedName("title")
        var title: String? = null,

        @SerializedName("home_phones")
        var homePhones: List<DtoProfileEditPhone>? = null,

        @SerializedName("mobile_phones")
        var mobilePhones: List<DtoProfileEditPhone>? = null,

        @SerializedName("work_phones")
        var workPhones: List<DtoProfileEditPhone>? = null,

        @SerializedName("avatar")
        var avatarUrl: String? = null,

        @SerializedName("picture_name")
        var pictureName: String? = null,

        @SerializedName("birthday")
        var birthday: String? = null,

        @SerializedName("preferred_names")
        var preferredNames: List<String>? = emptyList(),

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

        @SerializedName("have_bank_account_details")
        var haveBankAccountDetails: String? = null,

        @SerializedName("bank_account_name")
        var bankAccountName: String? = null,

        @SerializedName("bank_bsb_number")
        var bankBsbNumber: String? = null,

        @SerializedName("bank_name")
        var bankName: String? = null,

        @SerializedName("bank_account_number")
        var bankAccountNumber: String? = null,

        @SerializedName("billing_master")
        var billingMaster: String? = null,

        @SerializedName("primary_care_giver")
        var primaryCareGiver: String? = null,

        @SerializedName("culture")
        var culture: String? = null,

        @SerializedName("aboriginal")
        var aboriginal: String? = null,

        @SerializedName("disability")
        var disability: String? = null,

        @SerializedName("languages")
        var languages: List<DtoLanguage>? = null,

        @SerializedName("religion")
        var religion: String? = null,

        @SerializedName("religion_comment")
        var religionComment: String? = null,

        @SerializedName("south_see_islander_origin")
        var southSeeIslanderOrigin: String? = null,

        @SerializedName("hold_health_care_cards")
        var holdHealthCareCards: String? = null,

        @SerializedName("health_care_cards")
        var health_care_cards: JsonObject? = null

)
