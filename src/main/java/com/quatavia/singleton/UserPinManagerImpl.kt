/*
 * Stores per-user values in one private preferences file and tells them apart by key. The PIN sits
 * under the bare user id, and the two flags sit under prefixed keys.
 */
package com.quatavia.singleton

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

class UserPinManagerImpl private constructor(context: Context) : UserPinManager {
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override fun getPin(userId: Long): String? {
        return prefs.getString(userId.toString(), null)
    }

    override fun setPin(userId: Long, pin: String?) {
        // A null pin removes the key, so getPin then returns null.
        prefs.edit().putString(userId.toString(), pin).apply()
    }

    override fun getUseBiometrics(userId: Long) = prefs.getBoolean(getBioKey(userId), false)

    /**
     * For user 42 this key is UseBio42, while the PIN key is just 42.
     */
    private fun getBioKey(userId: Long) = PREFS_NAME_PREFIX_BIOMETRIC + userId

    override fun setUseBiometrics(userId: Long, use: Boolean) {
        prefs.edit().putBoolean(getBioKey(userId), use).apply()
    }

    /**
     * Reads and sets the flag in one call: the first call for a user returns true and marks the
     * user, and later calls return false.
     */
    override fun getIsFirstLogin(userId: Long): Boolean {
        val firstLoginKey = getFirstLoginKey(userId)
        if (prefs.getBoolean(firstLoginKey, false))
            return false
        prefs.edit().putBoolean(firstLoginKey, true).apply()
        return true
    }

    private fun getFirstLoginKey(userId: Long) = PREFS_NAME_PREFIX_FIRST_LOGIN + userId

    companion object {
        private const val PREFS_NAME = "UserPinPrefs"
        private const val PREFS_NAME_PREFIX_BIOMETRIC = "UseBio"
        private const val PREFS_NAME_PREFIX_FIRST_LOGIN = "FirstLogin"

        private var instance: UserPinManagerImpl? = null

        fun getInstance(application: Application): UserPinManager {
            return instance ?: UserPinManagerImpl(application).apply {
                instance = this
            }
        }
    }
}
