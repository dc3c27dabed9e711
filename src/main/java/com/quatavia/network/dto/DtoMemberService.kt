/*
 * Gson maps each entry of a member's services list onto DtoMemberService. Some property names
 * differ from their keys: "bookme" binds to bookmeVacEventsEnabled and "bookme_novac" to
 * bookmeEnabledSetting, so match JSON by the annotation. @Expose on scheme_id takes effect only
 * when the Gson instance filters by that annotation.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class DtoMemberService (
 @SerializedName("bookings"  ) val bookings  : Boolean?,
 @SerializedName("bookme"  )  val bookmeVacEventsEnabled: Boolean?,
 @SerializedName("bookme_novac"  )  val bookmeEnabledSetting: Boolean?,
 @SerializedName("full_name"  ) val fullName  : String?,
 @SerializedName("group_id"  ) val groupId  : Long?,
 @SerializedName("group_name"  ) val groupName  : String?,
 @SerializedName("id"  ) val id  : Long,
 @SerializedName("is_ccs"  ) val isCcs  : Boolean?,
 @SerializedName("name"  ) val name  : String?,
 @SerializedName("past"  ) val past  : Boolean?,
 @SerializedName("service_id"  ) val serviceId  : Long?,
 @Expose @SerializedName("scheme_id"  ) val schemeId  : Long?,
 @SerializedName("service_logo"  ) val serviceLogo  : String?,
 @SerializedName("service_type"  ) val serviceType  : Int?,
 @SerializedName("type"  ) val type  : String?,
 @SerializedName("picture"  ) val picture  : String?,
    @SerializedName("enrolment_start"  ) val enrolmentStart  : String?,
    @SerializedName("service_ids"  ) val serviceIds  : List<Int>?
) {
    /**
     * Returns true when either serviceId or schemeId is non-null. For example, serviceId null and
     * schemeId 5 gives true, and both null gives false; id and serviceIds are not checked.
     */
    fun hasAtLeastOneId(): Boolean {
        return (this.serviceId != null || this.schemeId != null)
    }
}
