/*
 * Holds a response code and an optional health info payload.
 */
package com.quatavia.profile

import com.quatavia.models.MyHealthModel

class MyHealthResponse(
    val code: Int,
    val data: MyHealthModel?
)
