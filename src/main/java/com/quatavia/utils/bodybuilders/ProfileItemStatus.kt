/*
 * Maps a nullable Boolean to the strings "yes", "no" or an empty value through getByStatus; the
 * display constants repeat yes and no.
 */
package com.quatavia.utils.bodybuilders

enum class ProfileItemStatus(val value : String) {
    YES("yes"),
    NO("no"),
    EMPTY("");
    companion object{
        fun getByStatus(status : Boolean?) : String {
            return when(status) {
                true ->  YES.value
                false ->  NO.value
                null -> EMPTY.value
            }
        }
        const val YES_DISPLAY = "yes"
        const val NO_DISPLAY = "no"
    }
}
