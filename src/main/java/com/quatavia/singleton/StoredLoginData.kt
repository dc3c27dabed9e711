/*
 * Snapshot of the remember-me flag and the saved username and password.
 */
package com.quatavia.singleton

data class StoredLoginData(
    val remember: Boolean,
    val username: String,
    val password: String
)
