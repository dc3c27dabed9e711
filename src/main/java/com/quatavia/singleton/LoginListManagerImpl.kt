/*
 * Keeps saved logins in a private preferences file, where each key is a login and its string value
 * is the password. Every read of usersList rebuilds the list, sorted by login, from that file.
 */
package com.quatavia.singleton

import android.content.Context
import android.content.SharedPreferences

class LoginListManagerImpl private constructor(context: Context) : LoginListManager {
    /**
     * Must stay above currentLoginList, whose initializer reads prefs through usersList.
     */
    private val prefs: SharedPreferences = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    override var currentLoginList = usersList

    override fun saveNewCredentials(login: String, password: String) {
        prefs.edit().putString(login, "").apply()
        // Rebuilds the cached list so it includes the key just written.
        currentLoginList = usersList
    }

    override val usersList: List<LoginData>
        get() = prefs.all.keys.mapNotNull {
            (prefs.getString(it, null) ?: return@mapNotNull null) to it
        }.sortedBy { (_, login) -> login }.map { (password, login) -> LoginData(login, password) }

    companion object {
        private const val PREFS_NAME = "LoginListPrefs"
        private var instance: LoginListManagerImpl? = null

        fun getInstance(context: Context): LoginListManager {
            return instance ?: LoginListManagerImpl(context).apply {
                instance = this
            }
        }
    }
}
