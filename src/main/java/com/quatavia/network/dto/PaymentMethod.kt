/*
 * Gson-mapped, Serializable payment method whose raw `type` string is classified as CARD, BANK or
 * OTHER; `toString` returns the payemnt_method value as its display text.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.util.Locale

data class PaymentMethod(
        @SerializedName("bank_name") val bankName: String,
        @SerializedName("bank_number") val bankNumber: String,
        @SerializedName("bsb") val bsb: String,
        @SerializedName("id") val id: Long,
        @SerializedName("payemnt_method") val payemntMethod: String,
        @SerializedName("type") val type: String
) : Serializable
{
    // The match ignores case, so "CreditCard" gives CARD, and any other string, including an empty
    // one, gives OTHER.
    val methodType: MethodType
        get() {
            val currentTypeString = type.lowercase(Locale.getDefault())
            return when (currentTypeString) {
                "creditcard" -> MethodType.CARD
                "bankaccount" -> MethodType.BANK
                else -> MethodType.OTHER
            }
        }

    override fun toString() = payemntMethod

    enum class MethodType {
        CARD,
        BANK,
        OTHER
    }
}
