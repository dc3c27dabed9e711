/*
 * Response wrapper pairing a numeric code with nullable program-planning detail data.
 */
package com.quatavia.educate

import com.quatavia.models.ProgramPlanningDetailModel

data class ProgramPlanningDetailsResponse(
    val code: Int,
    val data: ProgramPlanningDetailModel?
)
