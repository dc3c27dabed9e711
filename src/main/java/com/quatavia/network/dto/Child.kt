/*
 * Describes one child record as it arrives in JSON, with Gson using each @SerializedName key to
 * fill the matching constructor property. Nothing in the class checks or changes the parsed
 * values, so each property holds exactly what the response carried. Fields typed Any take whatever
 * object Gson builds for the raw JSON value, so callers must check the runtime type before using
 * them. Only childFirstName, childGender and childPreferredName are declared nullable. The one
 * computed member, shortName, turns the two optional name fields into a display string that is
 * never null.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson matches JSON keys to properties through the annotation strings, so a Kotlin property can be
 * renamed without effect, but editing a key string changes which JSON field is read. Fields typed
 * Any hold Gson's default objects: a JSON number becomes a Double (so 42 reads back as 42.0), an
 * object becomes a map and an array becomes a list. Int fields such as roomId and serviceId fail
 * parsing when the JSON number exceeds the 32-bit range. The Long ids accept 64-bit values.
 * Widening an Int to Long changes its Kotlin type for every caller.
 */
data class Child(
    @SerializedName("acfc")
    val acfc: Boolean,
    @SerializedName("bulk_invoice_last_date")
    val bulkInvoiceLastDate: Any,
    @SerializedName("bulk_statement_last_date")
    val bulkStatementLastDate: Any,
    @SerializedName("bus_id")
    val busId: Any,
    @SerializedName("cancellable")
    val cancellable: Any,
    @SerializedName("carer_id")
    val carerId: Any,
    @SerializedName("ccb_details_updated")
    val ccbDetailsUpdated: Any,
    @SerializedName("ccms_profile_id")
    val ccmsProfileId: Any,
    @SerializedName("ccr_method")
    val ccrMethod: Any,
    @SerializedName("ccs_enrolment_id")
    val ccsEnrolmentId: Long,
    @SerializedName("child_crn")
    val childCrn: String,
    @SerializedName("child_customer_id")
    val childCustomerId: Long,
    @SerializedName("child_dob")
    val childDob: String,
    @SerializedName("child_first_name")
    val childFirstName: String?,
    @SerializedName("child_gender")
    val childGender: Any?,
    @SerializedName("child_last_name")
    val childLastName: String,
    @SerializedName("child_middle_name")
    val childMiddleName: String,
    @SerializedName("child_preferred_name")
    val childPreferredName: String?,
    @SerializedName("client_id")
    val clientId: Long,
    @SerializedName("created_at")
    val createdAt: String,
    @SerializedName("deemed_exit_date")
    val deemedExitDate: Any,
    @SerializedName("disability_effective_date")
    val disabilityEffectiveDate: Any,
    @SerializedName("enrolled")
    val enrolled: Boolean,
    @SerializedName("enrolled_by_user_id")
    val enrolledByUserId: Any,
    @SerializedName("enrolment_advance_amount")
    val enrolmentAdvanceAmount: Any,
    @SerializedName("enrolment_advance_date")
    val enrolmentAdvanceDate: Any,
    @SerializedName("enrolment_advance_status")
    val enrolmentAdvanceStatus: Any,
    @SerializedName("enrolment_end")
    val enrolmentEnd: Any,
    @SerializedName("enrolment_start")
    val enrolmentStart: String,
    @SerializedName("enrolment_type")
    val enrolmentType: String,
    @SerializedName("ex_ecl_person_id")
    val exEclPersonId: Any,
    @SerializedName("facsia_id")
    val facsiaId: Any,
    @SerializedName("family_id")
    val familyId: Long,
    @SerializedName("fee_charge_id")
    val feeChargeId: Long,
    @SerializedName("first_hh_linked_at")
    val firstHhLinkedAt: String,
    @SerializedName("first_hh_synced_at")
    val firstHhSyncedAt: Any,
    @SerializedName("flag")
    val flag: Any,
    @SerializedName("group_preference_id")
    val groupPreferenceId: Any,
    @SerializedName("has_disability")
    val hasDisability: Boolean,
    @SerializedName("has_special_needs")
    val hasSpecialNeeds: Boolean,
    @SerializedName("hh_child_id")
    val hhChildId: Long,
    @SerializedName("hh_reassigned")
    val hhReassigned: Any,
    @SerializedName("hh_synced")
    val hhSynced: Any,
    @SerializedName("id")
    val id: Long,
    @SerializedName("immunisations_changed_at")
    val immunisationsChangedAt: Any,
    @SerializedName("imported_by_csv")
    val importedByCsv: Boolean,
    @SerializedName("increase_eligible_reason")
    val increaseEligibleReason: String,
    @SerializedName("increase_entitlement_reason")
    val increaseEntitlementReason: String,
    @SerializedName("indigenous_description")
    val indigenousDescription: String,
    @SerializedName("indigenous_status")
    val indigenousStatus: Int,
    @SerializedName("is_cached")
    val isCached: Boolean,
    @SerializedName("is_quarantined")
    val isQuarantined: Boolean,
    @SerializedName("iss_eligibility")
    val issEligibility: Any,
    @SerializedName("iss_eligibility_option")
    val issEligibilityOption: Any,
    @SerializedName("iss_eligible_hours")
    val issEligibleHours: Any,
    @SerializedName("iss_end_date")
    val issEndDate: Any,
    @SerializedName("iss_start_date")
    val issStartDate: Any,
    @SerializedName("jet_eligibility_request")
    val jetEligibilityRequest: Boolean,
    @SerializedName("jet_eligible_hours")
    val jetEligibleHours: Any,
    @SerializedName("jet_end_date")
    val jetEndDate: Any,
    @SerializedName("jet_start_date")
    val jetStartDate: Any,
    @SerializedName("last_hh_linked_at")
    val lastHhLinkedAt: String,
    @SerializedName("last_hh_synced_at")
    val lastHhSyncedAt: Any,
    @SerializedName("literal_names")
    val literalNames: Any,
    @SerializedName("multiple_child_count")
    val multipleChildCount: Int,
    @SerializedName("parent_crn")
    val parentCrn: String,
    @SerializedName("parent_customer_id")
    val parentCustomerId: Int,
    @SerializedName("parent_detail_1_id")
    val parentDetail1Id: Int,
    @SerializedName("parent_detail_2_id")
    val parentDetail2Id: Any,
    @SerializedName("parent_dob")
    val parentDob: String,
    @SerializedName("parent_first_name")
    val parentFirstName: String,
    @SerializedName("parent_gender")
    val parentGender: Any,
    @SerializedName("parent_last_name")
    val parentLastName: String,
    @SerializedName("parent_middle_name")
    val parentMiddleName: String,
    @SerializedName("parent_postcode")
    val parentPostcode: String,
    @SerializedName("parent_suburb")
    val parentSuburb: String,
    @SerializedName("preschool")
    val preschool: Boolean,
    @SerializedName("prev_hh_child_id")
    val prevHhChildId: Any,
    @SerializedName("quarantined_message")
    val quarantinedMessage: Any,
    @SerializedName("relief_carer_id")
    val reliefCarerId: Any,
    @SerializedName("request_enrolment_advance")
    val requestEnrolmentAdvance: Boolean,
    @SerializedName("room_id")
    val roomId: Int,
    @SerializedName("sccb_end_date")
    val sccbEndDate: Any,
    @SerializedName("sccb_start_date")
    val sccbStartDate: Any,
    @SerializedName("scheme_id")
    val schemeId: Any,
    @SerializedName("school_age_epoch")
    val schoolAgeEpoch: Any,
    @SerializedName("secondary_carer_id")
    val secondaryCarerId: Any,
    @SerializedName("service_id")
    val serviceId: Int,
    @SerializedName("service_type")
    val serviceType: Any,
    @SerializedName("special_needs_effective_date")
    val specialNeedsEffectiveDate: Any,
    @SerializedName("status")
    val status: Any,
    @SerializedName("updated")
    val updated: Any,
    @SerializedName("updated_at")
    val updatedAt: String,
    @SerializedName("ytd_absences")
    val ytdAbsences: Any
){
    // Preferred name when set, otherwise the first name
    val shortName:String
        get() {
            // isNullOrBlank treats null, an empty string and whitespace-only text alike, so a
            // preferred name of only spaces is ignored. For example, a preferred name of "  " with
            // a first name of "Ava" yields "Ava", and a preferred name of "Bo" yields "Bo"
            // whatever the first name is.
            return if (childPreferredName.isNullOrBlank()) {
                // Falls back to an empty string when the first name is also null, so shortName
                // never returns null even though both source fields are nullable. Callers that
                // must tell a missing name apart from a real one need to read the raw fields
                // instead.
                childFirstName ?: ""
            } else {
                // The isNullOrBlank contract lets the compiler treat childPreferredName as a
                // non-null String in this branch, so no null assertion or elvis operator is needed
                // to return it.
                childPreferredName
            }
        }
}
