/*
 * Declares JSON-file caching of server data, one read and save pair per data set: health,
 * identity, account, login, welfare and family members. Reads return nullable results, and
 * readMyHealth alone is suspend, so it must be called from a coroutine.
 */
package com.quatavia.utils

import com.google.gson.JsonObject
import com.quatavia.network.dto.DtoLoginResponse
import com.quatavia.network.dto.DtoMember
import java.io.File

interface JsonSaveUtils {
    suspend fun readMyHealth(): JsonObject?
    fun saveMyHealthJson(data: JsonObject): File

    fun readMyIdentity(): JsonObject?
    fun saveMyIdentityJson(data: JsonObject): File

    fun readMyAccount(): JsonObject?
    fun saveMyAccountJson(data: JsonObject): File

    fun readLogin(): DtoLoginResponse?
    fun saveLoginJson(data: DtoLoginResponse): File

    fun readMyWelfare(): JsonObject?
    fun saveMyWelfareJson(data: JsonObject): File

    /**
     * Members are read and saved as a list of DTOs rather than a JsonObject, and saving them may
     * yield no file.
     */
    fun readFamilyMembers(): List<DtoMember>?
    fun saveMembersJson(dataList: List<DtoMember>): File?
}
