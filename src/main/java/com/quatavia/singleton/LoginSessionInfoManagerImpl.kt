/*
 * Stores the logged-in session in a private preferences file: the token, the parent, user and
 * council ids, the remembered username and password, a staging flag and two splash flags. Every
 * getter reads prefs fresh, except the constants refresh time and version. Those two are loaded
 * once at construction and then kept in memory, and setNewConstantsTime updates them in memory and
 * in prefs together. Writes use apply, so they reach disk asynchronously, while later reads in the
 * same process already see them. getInstance creates one instance and reuses it.
 */
package com.quatavia.singleton

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class LoginSessionInfoManagerImpl private constructor(application: Application) :
    LoginSessionInfoManager {

    private val prefs: SharedPreferences =
        application.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Read after prefs is set; a missing key gives 0, which makes isTimeToUpdateConstants true on
     * first run.
     */
    private var constantsUpdateTime = getLongKeyParam(KEY_CONSTANTS_UPDATE_TIME, 0L)
    private var constantsUpdateVersion = getIntKeyParam(KEY_CONSTANTS_UPDATE_VERSION, 0)

    override fun clearPrefs() {
        // Only the stored values are cleared; the cached constants time and version keep their
        // in-memory values.
        prefs.edit().clear().apply()
    }

    override fun authToken(): String {
        return getStringKeyParam(KEY_AUTH_TOKEN)
    }

    override fun parentId(): Long {
        return getLongKeyParam(KEY_PARENT_ID)
    }

    override fun userId(): Long {
        return getLongKeyParam(KEY_USER_ID)
    }

    override fun councilId(): Long {
        return getLongKeyParam(KEY_COUNCIL_ID)
    }

    private fun getIntKeyParam(key: String, defaultValue: Int = 0): Int =
        prefs.getInt(key, defaultValue)

    private fun getLongKeyParam(key: String, defaultValue: Long = 0L): Long =
        prefs.getLong(key, defaultValue)

    private fun getBoolKeyParam(key: String, defaultValue: Boolean = false): Boolean =
        prefs.getBoolean(key, defaultValue)

    /**
     * The elvis turns the platform type of getString into a non-null String, which is empty when
     * the key is missing.
     */
    private fun getStringKeyParam(key: String, defaultValue: String = ""): String =
        prefs.getString(key, defaultValue) ?: defaultValue

    override fun updateRememberMe(value: Boolean) {
        prefs.edit().putBoolean(KEY_REMEMBER_ME, value).apply()
    }

    override val loginData: StoredLoginData
        get() = StoredLoginData(
            getBoolKeyParam(KEY_REMEMBER_ME, false),
            getStringKeyParam(KEY_USERNAME),
            getStringKeyParam(KEY_PASSWORD)
        )

    override fun updateStagingMode(value: Boolean) {
        prefs.edit().putBoolean(KEY_IS_STAGING, value).apply()
    }

    override val isStaging: Boolean
        get() = prefs.getBoolean(KEY_IS_STAGING, false)

    override fun updateData(
        authToken: String?,
        idHH: Long?,
        userId: Long?,
        councilId: Long?,
        username: String,
        password: String,
    ) {
        // Remember me is read first, so the username and password are saved only when it is on;
        // otherwise both are stored blank.
        val remember = getBoolKeyParam(KEY_REMEMBER_ME)
        // A null token removes the key, so authToken() then returns an empty string; null ids are
        // stored as 0.
        prefs.edit().putString(KEY_AUTH_TOKEN, authToken)
            .putLong(KEY_PARENT_ID, idHH ?: 0)
            .putLong(KEY_USER_ID, userId ?: 0)
            .putLong(KEY_COUNCIL_ID, councilId ?: 0)
            .putString(KEY_USERNAME, if(remember) username else "")
            .putString(KEY_PASSWORD, if (remember) password else "")
            .apply()
    }

    override val isTimeToUpdateConstants: Boolean
        get() {
            // True when the last refresh is more than a week old or was done with another version.
            // For example, a stored time of 0 with version 80 still gives true, since 0 is older
            // than now minus one week.
            return (constantsUpdateTime < System.currentTimeMillis() - CONSTANTS_UPDATE_TIME) ||
                    constantsUpdateVersion != CONSTANTS_VERSION
        }

    override fun setNewConstantsTime(){
        // Updates the cached fields as well as prefs, because isTimeToUpdateConstants reads only
        // the cached fields.
        constantsUpdateTime = System.currentTimeMillis()
        constantsUpdateVersion = CONSTANTS_VERSION
        prefs.edit().putLong(KEY_CONSTANTS_UPDATE_TIME, constantsUpdateTime)
            .putInt(KEY_CONSTANTS_UPDATE_VERSION, constantsUpdateVersion)
            .apply()
    }

    override var isEduSplashOpen: Boolean
        get() = prefs.getBoolean(KEY_SPLASH_EDUCATE, false)
        set(value) {
            prefs.edit().putBoolean(KEY_SPLASH_EDUCATE, value).apply()
        }

    override var isFaSplashOpen: Boolean
        get() = prefs.getBoolean(KEY_SPLASH_FA, false)
        set(value) {
            prefs.edit().putBoolean(KEY_SPLASH_FA, value).apply()
        }

    override fun forgotPassword() {
        // Writing null removes the key, so loginData then returns an empty password while the
        // username and remember flag stay.
        prefs.edit().putString(KEY_PASSWORD, null).apply()
    }

    companion object {
        private const val CONSTANTS_UPDATE_TIME = 7 * 24 * 60 * 60 * 1000L //1 week
        /**
         * A stored version different from this one forces a constants refresh, whatever the age.
         */
        private const val CONSTANTS_VERSION = 80

        private const val PREFS_NAME = "SessionInfoPrefs"

        private const val KEY_AUTH_TOKEN = "AuthToken"
        private const val KEY_PARENT_ID = "ParentId"
        private const val KEY_USER_ID = "UserId"
        private const val KEY_COUNCIL_ID = "CouncilId"
        private const val KEY_REMEMBER_ME = "RememberMe"
        private const val KEY_USERNAME = "Username"
        private const val KEY_PASSWORD = "Password"
        private const val KEY_IS_STAGING = "Staging"
        private const val KEY_CONSTANTS_UPDATE_TIME = "ConstantsUpdateTime"
        private const val KEY_CONSTANTS_UPDATE_VERSION = "ConstantsUpdateVersion"
        private const val KEY_SPLASH_EDUCATE = "SplashEducate"
        private const val KEY_SPLASH_FA = "SplashFa"


        private var instance: LoginSessionInfoManagerImpl? = null

        fun getInstance(application: Application): LoginSessionInfoManager {
            return instance ?: LoginSessionInfoManagerImpl(application).apply {
                instance = this
            }
        }
    }
}
