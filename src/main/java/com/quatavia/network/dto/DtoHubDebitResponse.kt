/*
 * Carries the Gson-parsed response with a services flag, a list of DtoHubDebitService entries and
 * a payment-saved flag.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoHubDebitResponse(
    @SerializedName("have_hubdebit_services") val haveHubdebitServices: Boolean?,
    @SerializedName("hubdebit_services") val hubdebitServices: List<DtoHubDebitService>?,
    @SerializedName("payment_saved") val paymentSaved: Boolean?
)
