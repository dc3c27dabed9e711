/*
 * Holds a response code and an optional account info payload.
 */
package com.quatavia.profile

import com.quatavia.models.MyAccountInfoModel

class MyAccountResponse(
    val code: Int,
    val data: MyAccountInfoModel?
)
