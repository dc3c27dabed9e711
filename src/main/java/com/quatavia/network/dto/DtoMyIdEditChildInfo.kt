/*
 * Carries a child's profile details between the app and a JSON payload, with Gson reading and
 * writing each property under the key in its SerializedName annotation rather than its Kotlin
 * name. Address, prior-name and language entries are held as their own DTO types. Each answer in
 * the Background group, like religion above it, pairs with a free-text field whose key adds
 * "_comment". All properties are mutable nullable vars, so callers can fill or change fields one
 * at a time before sending.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Because every parameter has a default, Kotlin also generates a no-argument constructor, so keys
 * missing from parsed JSON keep these defaults. The middleNames, preferredNames and priorNames
 * lists start empty, while languages and all the strings start null. An explicit JSON null still
 * replaces a default with null.
 */
data class DtoMyIdEditChildInfo(
    @SerializedName("birthday")
    var birthday: String? = null,
    @SerializedName("birthday_display")
    var birthdayDisplay: String? = null,
    @SerializedName("contact_address")
    var contactAddress: DtoBaseProfileContactAddress? = null,
    @SerializedName("first_name")
    var firstName: String? = null,
    @SerializedName("last_name")
    var lastName: String? = null,
    @SerializedName("middle_names")
    var middleNames: List<String>? = listOf(),
    @SerializedName("preferred_names")
    var preferredNames: List<String>? = listOf(),
    @SerializedName("prior_name_exist")
    var priorNameExist: String? = null,
    @SerializedName("prior_names")
    var priorNames: List<DtoPriorNameUpload>? = listOf(),
    @SerializedName("gender")
    var gender: String? = null,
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

    //Background
    @SerializedName("aspects_of_background")
    var aspectsOfBackground: String? = null,
    @SerializedName("aspects_of_background_comment")
    var aspectsOfBackgroundComment: String? = null,
    @SerializedName("first_time")
    var firstTime: String? = null,
    @SerializedName("first_time_comment")
    var firstTimeComment: String? = null,
    @SerializedName("other_adults")
    var otherAdults: String? = null,
    @SerializedName("other_children")
    var otherChildren: String? = null,
    @SerializedName("other_adults_comment")
    var otherAdultsComment: String? = null,
    @SerializedName("other_children_comment")
    var otherChildrenComment: String? = null,
    @SerializedName("religious_activities")
    var religiousActivities: String? = null,
    @SerializedName("religious_activities_comment")
    var religiousActivitiesComment: String? = null,
    @SerializedName("toilet_training")
    var toiletTraining: String? = null,
    @SerializedName("toilet_training_comment")
    var toiletTrainingComment: String? = null
)
