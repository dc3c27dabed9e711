/*
 * Holds a response code and an optional welfare info payload.
 */
package com.quatavia.profile

import com.quatavia.models.MyWelfareInfoModel

class MyWelfireResponse(
    val code: Int,
    val data: MyWelfareInfoModel?
)
