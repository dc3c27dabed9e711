/*
 * Persists login data, members and four profile sections as JSON text files and reads them back.
 * Each save serializes its argument with Gson and hands the text to the inherited saveText under a
 * fixed name ending in .json. Each read loads that same name with readFromFile and parses it back,
 * with members going through ParserUtil instead of Gson. A read finds data only after the save for
 * the same name has run. Reads never throw: missing text or any exception gives null.
 */
package com.quatavia.utils

import android.content.Context
import android.util.Log
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.base.BaseFilesUtil
import com.quatavia.network.dto.DtoLoginResponse
import com.quatavia.network.dto.DtoMember
import java.io.File

internal class JsonSaveUtilsImpl(context: Context) : BaseFilesUtil(context), JsonSaveUtils {

    companion object {
        private val LOG_TAG = JsonSaveUtilsImpl::class.java.simpleName

        /**
         * Handed out through getFilesFolder, while the names below hold only the file part, for
         * example login.json.
         */
        private const val FILES_FOLDER = "/json/"
        private const val EXTENSION = ".json"

        private const val LOGIN_FILENAME = "login$EXTENSION"
        private const val MY_HEALTH_FILENAME = "my_health$EXTENSION"
        private const val MY_IDENTITY_FILENAME = "my_identity$EXTENSION"
        private const val MY_WELFARE_FILENAME = "my_welfare$EXTENSION"
        private const val MY_ACCOUNT_FILENAME = "my_account$EXTENSION"
        private const val MEMBERS_FILENAME = "members$EXTENSION"
    }

    private val gson = Gson()
    val parseUtil = ParserUtil()

    /**
     * Removes the login and members files by their fixed names; the profile section files are not
     * touched here.
     */
    fun deleteFiles() {
        deleteFile(LOGIN_FILENAME)
        deleteFile(MEMBERS_FILENAME)
    }

    private fun saveResponseToFile(data: String, fileName: String): File {
        // saveText may give null; the fallback still returns a File for the expected path, so
        // callers always get a non-null File whether or not the write produced one.
        return saveText(data, fileName) ?: File(getFilePath(fileName))
    }

    override fun saveLoginJson(data: DtoLoginResponse): File {
        val jsonData = gson.toJson(data)
        return saveResponseToFile(jsonData, LOGIN_FILENAME)
    }

    override fun saveMyHealthJson(data: JsonObject): File {
        val jsonData = gson.toJson(data)
        return saveResponseToFile(jsonData, MY_HEALTH_FILENAME)
    }

    override fun saveMyIdentityJson(data: JsonObject): File {
        val jsonData = gson.toJson(data)
        return saveResponseToFile(jsonData, MY_IDENTITY_FILENAME)
    }

    override fun saveMyWelfareJson(data: JsonObject): File {
        val jsonData = gson.toJson(data)
        return saveResponseToFile(jsonData, MY_WELFARE_FILENAME)
    }

    override fun saveMyAccountJson(data: JsonObject): File {
        val jsonData = gson.toJson(data)
        return saveResponseToFile(jsonData, MY_ACCOUNT_FILENAME)
    }

    /**
     * The whole list is written as one JSON array, which readFamilyMembers reads back.
     */
    override fun saveMembersJson(dataList: List<DtoMember>): File {
        val jsonData = gson.toJson(dataList)
        return saveResponseToFile(jsonData, MEMBERS_FILENAME)
    }


    /**
     * Exceptions from reading or from Gson, such as malformed text, are logged as warnings and
     * turn into null, the same result as missing file text.
     */
    override fun readLogin(): DtoLoginResponse? {
        try {
            val json = readFromFile(LOGIN_FILENAME)
            if (json != null) {
                return gson.fromJson(json, DtoLoginResponse::class.java)
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, e)
        }
        return null
    }

    /**
     * Declared suspend unlike its siblings, so it can only be called from a coroutine or another
     * suspend function; the body itself makes no suspending call.
     */
    override suspend fun readMyHealth(): JsonObject? {
        try {
            val json = readFromFile(MY_HEALTH_FILENAME)
            if (json != null) {
                return gson.fromJson(json, JsonObject::class.java)
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, e)
        }
        return null
    }

    override fun readMyIdentity(): JsonObject? {
        try {
            val json = readFromFile(MY_IDENTITY_FILENAME)
            if (json != null) {
                return gson.fromJson(json, JsonObject::class.java)
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, e)
        }
        return null
    }

    override fun readMyAccount(): JsonObject? {
        try {
            val json = readFromFile(MY_ACCOUNT_FILENAME)
            if (json != null) {
                return gson.fromJson(json, JsonObject::class.java)
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, e)
        }
        return null
    }

    /**
     * Parses through ParserUtil.parseMembers rather than Gson, so that parser's rules apply to the
     * stored array; its exceptions are caught like the others.
     */
    override fun readFamilyMembers(): List<DtoMember>? {
        try {
            val json = readFromFile(MEMBERS_FILENAME)
            if (json != null) {
                return parseUtil.parseMembers(json)
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, e)
        }
        return null
    }

    override fun readMyWelfare(): JsonObject? {
        try {
            val json = readFromFile(MY_WELFARE_FILENAME)
            if (json != null) {
                return gson.fromJson(json, JsonObject::class.java)
            }
        } catch (e: Exception) {
            Log.w(LOG_TAG, e)
        }
        return null
    }

    override fun getFilesFolder(): String {
        return FILES_FOLDER
    }
}
