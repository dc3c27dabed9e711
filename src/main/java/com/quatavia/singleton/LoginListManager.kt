/*
 * Contract for reading the saved logins and adding new ones.
 */
package com.quatavia.singleton

interface LoginListManager {

    var currentLoginList: List<LoginData>

    val usersList: List<LoginData>

    fun saveNewCredentials(login: String, password: String)
}
