/*
 * Holds a response code and an optional world edit payload.
 */
package com.quatavia.profile

import com.quatavia.models.MyWorldEditModel

class MyWorldEditResponse(
    val code: Int,
    val data: MyWorldEditModel?
)
