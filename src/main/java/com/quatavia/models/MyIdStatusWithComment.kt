/*
 * Pairs a nullable status with a comment exposed only when the status is true.
 */
package com.quatavia.models

data class MyIdStatusWithComment(var status: Boolean? = null, var comment: String = "") {
    val commentByStatus: String get() {
        return if (status == true) comment else ""
    }
}
