/*
 * Contract for a per-user PIN, a biometrics flag and a one-shot first-login check, all keyed by
 * user id.
 */
package com.quatavia.singleton

interface UserPinManager {
    fun getPin(userId: Long): String?

    fun setPin(
        userId: Long,
        pin: String?
    )

    fun getUseBiometrics(userId: Long): Boolean

    fun setUseBiometrics(userId: Long, use: Boolean)

    fun getIsFirstLogin(userId: Long): Boolean
}
