/*
 * Collects validation messages into one text block and remembers the position of the first one
 * reported.
 */
package com.quatavia.adapter.general

import android.content.Context

data class ValidationInfo(
    var message: String = "",
    var position: Int = -1
) {
    fun update(messageId: Int, position: Int, context: Context) {
        update(context.getString(messageId), position)
    }

    /**
     * Example: appending "A" then "B" gives "A\nB". The position stays at the first non-negative
     * value passed.
     */
    fun update(message: String, position: Int) {
        if (this.message.isBlank())
            this.message += message
        else
            this.message += "\n" + message

        if (this.position < 0) {
            this.position = position
        }
    }
}
