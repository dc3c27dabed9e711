/*
 * Holds the residence and visa part of a profile as Gson reads it from JSON, with one property for
 * each snake_case key given in its SerializedName annotation. Most answers stay raw JsonElement
 * values, so a key may hold a string, number, boolean or object without failing the parse, and
 * readers must check the element kind themselves.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a missing key leaves null. The two comment lists are the only
 * fields decoded into typed elements. Matching uses the SerializedName strings, not the Kotlin
 * names.
 */
data class DtoMyIdResidence(
        @SerializedName("aus_live_from") val ausLiveFrom: JsonElement? = null,
        @SerializedName("citizenship_from") val citizenshipFrom: JsonElement? = null,
        @SerializedName("residence_aus_permanent") val residenceAusPermanent: JsonElement? = null,
        @SerializedName("residence_birth_country") val residenceBirthCountry: JsonElement? = null,
        @SerializedName("residence_born_in_aus") val residenceBornInAus: JsonElement? = null,
        @SerializedName("residence_born_in_aus_comments")
        val residenceBornInAusComments: List<DtoBaseProfileAttachmentComment>? = null,
        @SerializedName("residence_citizenship_country") val residenceCitizenshipCountry: JsonElement? = null,
        @SerializedName("residence_sponsored_student") val residenceSponsoredStudent: JsonElement? = null,
        @SerializedName("residence_sponsored_student_comments")
        val residenceSponsoredStudentComments: List<DtoBaseProfileAttachmentComment>? = null,
        @SerializedName("residence_travelled_outside") val residenceTravelledOutside: JsonElement? = null,
        @SerializedName("residence_visa_changed") val residenceVisaChanged: JsonElement? = null,
        @SerializedName("residence_visa_changed_at") val residenceVisaChangedAt: JsonElement? = null,
        @SerializedName("residence_visa_changed_sub_class") val residenceVisaChangedSubClass: JsonElement? = null,
        @SerializedName("residence_visa_granted_at") val residenceVisaGrantedAt: JsonElement? = null,
        @SerializedName("residence_visa_sub_class") val residenceVisaSubClass: JsonElement? = null,
        @SerializedName("residence_visa_type") val residenceVisaType: JsonElement? = null
)
