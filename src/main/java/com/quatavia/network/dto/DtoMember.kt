/*
 * Gson maps one member JSON object onto DtoMember, binding each property to the snake_case key in
 * its @SerializedName. Every property except id is nullable, so absent keys come through as null.
 * gender stays a raw JsonElement, so its JSON shape is left open, and services nests a list of
 * DtoMemberService entries.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * bookingsServiceId is an Int while bookmeServiceId and bookmeSchemeId are Long, so comparisons
 * against service ids may need a conversion.
 */
data class DtoMember (
    @SerializedName("age"  ) val age  : Int?,
    @SerializedName("avatar"  ) val avatar  : String?,
    @SerializedName("bookings"  ) val bookings  : Boolean?,
    @SerializedName("bookings_service_id"  ) val bookingsServiceId  : Int?,
    @SerializedName("bookme"  ) val bookme  : Boolean?,
    @SerializedName("bookme_service_id"  ) val bookmeServiceId  : Long?,
    @SerializedName("bookme_scheme_id"  ) val bookmeSchemeId  : Long?,
    @SerializedName("compact_name"  ) val compactName  : String?,
    @SerializedName("cover_picture_url"  ) val coverPictureUrl  : String?,
    @SerializedName("first_name"  ) val firstName  : String?,
    @SerializedName("first_name_or_preferred_name"  ) val firstNameOrPreferredName  : String?,
    @SerializedName("gender"  ) val gender  : JsonElement?,
    @SerializedName("id"  ) val id  : Long,
    @SerializedName("emergency_contact_count"  ) val emergencyContactCount  : Int?,
    @SerializedName("name"  ) val name  : String?,
    @SerializedName("services"  ) val services  : List<DtoMemberService>?,
    @SerializedName("set_immunisations_history"  ) val setImmunisationsHistory  : Boolean?,
    @SerializedName("type"  ) val type  : String?
)
