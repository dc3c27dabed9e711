/*
 * Response wrapper pairing a numeric code with detail data that may be null.
 */
package com.quatavia.educate

import com.quatavia.models.ObservationDetailModel

data class ObservationDetailsResponse(
    val code: Int,
    val data: ObservationDetailModel?
)
