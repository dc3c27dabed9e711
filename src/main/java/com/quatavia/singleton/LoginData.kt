/*
 * Pairs a saved login with its password.
 */
package com.quatavia.singleton

data class LoginData(
    val login: String,
    val password: String
){
    /**
     * Prints only the login and never the password.
     */
    override fun toString() = login
}
