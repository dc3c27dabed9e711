/*
 * Holds password-change form text and a status flag. isConfirmMatch compares only new with
 * confirm, so two empty strings match.
 */
package com.quatavia.models

data class MyAccChangePasswordInfo(var status: Boolean = false,
                                   var current: String = "",
                                   var new: String = "",
                                   var confirm: String = "") {

    fun isConfirmMatch(): Boolean {
        return new == confirm
    }

}
