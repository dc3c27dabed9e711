/*
 * Holds a PIN-change form whose confirm starts equal to new.
 */
package com.quatavia.models

data class MyAccChangePinInfo(var status: Boolean,
                              var new: String,
                              var touchIdStatus: Boolean) {

    var confirm: String

    init {
        this.confirm = this.new
    }

    fun isConfirmMatch(): Boolean {
        return new.isNotBlank() && new == confirm
    }

    /**
     * Returns null when status is false, otherwise new.
     */
    fun getPinValue(): String? {
        if (!status) {
            return null
        }

        return new
    }

}
