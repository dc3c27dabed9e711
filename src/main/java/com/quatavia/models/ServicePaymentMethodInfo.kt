/*
 * Turns a possibly null hub debit DTO into a card payment method. Missing values become zero ids,
 * false flags and empty strings, while businessId stays nullable.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoHubDebitService
import com.quatavia.utils.parseJsonAsLong
import com.quatavia.utils.parseSoAAsString
import java.io.Serializable

//{
//  "ccActive": true,
//  "paymentMethodId": 44707,
//  "businessId": 1,
//  "ccName": "<card holder>",
//  "ccNumber": "****************",
//  "ccExpire": "04/25",
//  "ccType": "Visa",
//  "enabled": true,
//  "id": 18635
//}
class ServicePaymentMethodInfo(dto: DtoHubDebitService?) : Serializable {
    val id: Long = dto?.id ?: 0L
    /**
     * Taken from the DTO's payer id field.
     */
    val paymentMethodId: Long = dto?.ccPayerId ?: 0L
    val businessId: Long? = dto?.businessId?.parseJsonAsLong()
    val enabled: Boolean = dto?.enabled ?: false
    val cardActive: Boolean = dto?.ccActive ?: false
    val cardName: String = dto?.ccName.parseSoAAsString() ?: ""
    val cardNumber: String = dto?.ccNumber.parseSoAAsString() ?: ""
    val expireString: String = dto?.ccExpire.parseSoAAsString() ?: ""

    /**
     * Pads a single-digit month: "4/25" has its slash at index 1 and becomes "04/25", while
     * "04/25" is returned unchanged.
     */
    fun formattedExpireString(): String {
        return if (expireString.indexOf("/") == 1){
            "0$expireString"
        } else {
            expireString
        }
    }
}
