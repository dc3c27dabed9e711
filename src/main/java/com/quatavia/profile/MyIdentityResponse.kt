/*
 * Holds a response code and an optional identity info payload.
 */
package com.quatavia.profile

import com.quatavia.models.MyIdentityInfoModel

class MyIdentityResponse(
    val code: Int,
    val data: MyIdentityInfoModel?
)
