/*
 * Pairs an integer code with cop detail data, which may be null.
 */
package com.quatavia.educate

import com.quatavia.models.CycleOfPlanningDetailModel

data class CopDetailsResponse(val code: Int, val data: CycleOfPlanningDetailModel?)
