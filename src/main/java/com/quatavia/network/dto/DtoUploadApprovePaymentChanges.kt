/*
 * Request body whose payer id list is keyed by its property name, matching the sample JSON below.
 */
package com.quatavia.network.dto

data class DtoUploadApprovePaymentChanges(
    val ip_payer_ids: List<Long>
)

/*
{
  "ip_payer_ids": [1,2]
}
 */
