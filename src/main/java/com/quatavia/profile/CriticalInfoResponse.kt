/*
 * Holds a response code and an optional critical info payload.
 */
package com.quatavia.profile

import com.quatavia.models.CriticalInfoModel

class CriticalInfoResponse (
	val code : Int,
	val data : CriticalInfoModel?
)
