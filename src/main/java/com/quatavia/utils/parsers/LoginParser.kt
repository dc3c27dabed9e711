/*
 * Deserializes a login response through DtoLoginResponseSafe and converts it with toNormalDto.
 */
package com.quatavia.utils.parsers

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.quatavia.network.dto.DtoLoginResponse

class LoginParser {

    fun parseLogin(json: JsonElement): DtoLoginResponse? {
        try {
            Gson().fromJson<DtoLoginResponseSafe>(json, DtoLoginResponseSafe::class.java).let { safeDto ->
                return safeDto.toNormalDto()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Any parse or conversion failure is printed and reported to the caller as null.
            return null
        }
    }

}
