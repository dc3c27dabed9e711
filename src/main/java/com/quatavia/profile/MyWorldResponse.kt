/*
 * Holds a response code and an optional world info payload.
 */
package com.quatavia.profile

import com.quatavia.models.MyWorldInfoModel

class MyWorldResponse(
    val code: Int,
    val data: MyWorldInfoModel?
)
