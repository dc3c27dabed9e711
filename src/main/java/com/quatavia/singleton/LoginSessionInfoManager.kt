/*
 * Contract for the current session: the auth token and ids, remembered credentials, the staging
 * flag, the constants refresh check and the splash flags.
 */
package com.quatavia.singleton

interface LoginSessionInfoManager {
    fun clearPrefs()

    fun authToken(): String

    fun parentId(): Long

    fun userId(): Long

    fun councilId(): Long

    fun updateRememberMe(value: Boolean)

    val loginData: StoredLoginData

    fun updateStagingMode(value: Boolean)

    val isStaging: Boolean

    fun updateData(
        authToken: String?,
        idHH: Long?,
        userId: Long?,
        councilId: Long?,
        username: String,
        password: String
    )

    /**
     * True when constants should be reloaded; setNewConstantsTime resets it.
     */
    val isTimeToUpdateConstants: Boolean

    fun setNewConstantsTime()

    var isEduSplashOpen: Boolean

    var isFaSplashOpen: Boolean

    fun forgotPassword()
}
