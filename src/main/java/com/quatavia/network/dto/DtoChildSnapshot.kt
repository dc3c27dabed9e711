/*
 * Gson maps one child's snapshot: absences, CCB percentages and eligible hours as strings, a CCS
 * flag, and optional invoice and statement paths.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Gson fills fields by reflection, so a missing key can still leave a non-null field null.
 */
data class DtoChildSnapshot(
    @SerializedName("absences") val absences: String,
    @SerializedName("ccb_percentage") val ccbPercentage: String,
    @SerializedName("ccb_percentage_estimated") val ccbPercentageEstimated: String,
    @SerializedName("child") val child: Child,
    @SerializedName("eligible_hours") val eligibleHours: String,
    @SerializedName("invoice_path") val invoicePath: String?,
    @SerializedName("is_ccs") val isCcs: Boolean,
    @SerializedName("statement_path") val statementPath: String?,
)
