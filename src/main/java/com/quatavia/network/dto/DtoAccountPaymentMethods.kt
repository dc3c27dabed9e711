/*
 * Carries an account's payment-method data as Gson reads it from JSON, with each property bound to
 * a snake_case key through @SerializedName. It is Serializable so it can be passed whole, and it
 * derives from the list whether any payment method is on file.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DtoAccountPaymentMethods(
    @SerializedName("council_id") val councilId: Long,
    @SerializedName("has_credit_card") val hasCreditCard: Boolean,
    @SerializedName("has_method") val hasMethod: Boolean,
    @SerializedName("hh_child_id") val hhChildId: String,
    @SerializedName("hh_parent_id") val hhParentId: Int,
    @SerializedName("hubdebit_family_disabled") val hubdebitFamilyDisabled: Boolean,
    @SerializedName("is_hubdebit_service") val isHubdebitService: Boolean,
    @SerializedName("path") val path: String,
    @SerializedName("payment_method") val paymentMethod: List<PaymentMethod>?,
    @SerializedName("scheme_id") val schemeId: Any,
    @SerializedName("service_id") val serviceId: Int,
    @SerializedName("service_name") val serviceName: String
) : Serializable {
    val isPaymentAvailable: Boolean
        get() {
            // True only when payment_method holds at least one entry, so an absent (null) list and
            // an empty list both give false.
            return !(paymentMethod.isNullOrEmpty())
        }
}
