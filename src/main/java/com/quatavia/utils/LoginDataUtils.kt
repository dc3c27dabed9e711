/*
 * Reports a login response as empty when any of its auth token, idHH or userId is null.
 */
package com.quatavia.utils

import com.quatavia.network.dto.DtoLoginResponse

internal class LoginDataUtils {
    companion object {
        fun isLoginDataEmpty(loginResponse: DtoLoginResponse): Boolean {
            // check auth token, idHH or userId
            return loginResponse.authToken == null || loginResponse.idHH == null || loginResponse.userId == null
        }
    }
}
