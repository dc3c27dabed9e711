/*
 * Turns a debit response into flags that default to false and a list of per-service payment
 * methods. getCreditInfo checks, in order, whether debit is on, whether the service has an entry,
 * whether its card is active, whether it names a card, and whether some other card is active.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoHubDebitResponse
import java.io.Serializable

class BmPaymentInfo(dto: DtoHubDebitResponse): Serializable {

   val debitEnabled = dto.haveHubdebitServices ?: false

   val paymentSaved = dto.paymentSaved ?: false

   private val paymentMethodsList: List<ServicePaymentMethodInfo> = dto.hubdebitServices?.map {
      ServicePaymentMethodInfo(it)
   }?: listOf()


   fun getCreditInfo(serviceId: Long): CreditInfoResult {
      if (!debitEnabled) {
         return CreditInfoResult.CREDIT_DISABLED
      }

      val activeCardInfo = findActiveCreditCardInfo()

      val paymentMethod = findInfoForService(serviceId)
      // With no entry, another active card means credit stays disabled for this service.
      if (paymentMethod == null) {
         if (activeCardInfo != null) {
            return CreditInfoResult.CREDIT_DISABLED
         }
         return CreditInfoResult.DO_NOT_HAVE_INFO
      }

      val enabledForService = paymentMethod.cardActive
      if (enabledForService) {
         return CreditInfoResult.HAS_INFO
      }
      val cardName = paymentMethod.cardName
      // A named but inactive card reports the service as not enabled.
      if (cardName.isNotBlank()) {
         return CreditInfoResult.NOT_ENABLED_FOR_SERVICE
      }
      if (activeCardInfo != null) {
         return CreditInfoResult.CREDIT_DISABLED
      }
      return CreditInfoResult.DO_NOT_HAVE_INFO
   }


   /**
    * With duplicate ids, an entry whose card is active wins over an earlier inactive one.
    */
   fun findInfoForService(serviceId: Long) = findActiveCreditCardInfo(serviceId) ?: paymentMethodsList.find {
      it.id == serviceId
   }


   private fun findActiveCreditCardInfo(serviceId: Long) = paymentMethodsList
      .filter { it.cardActive }
      .find { it.id == serviceId }


   private fun findActiveCreditCardInfo() = paymentMethodsList
      .find { it.cardActive }


   fun getBusinessIdsList() = paymentMethodsList.mapNotNull { it.businessId }

}
