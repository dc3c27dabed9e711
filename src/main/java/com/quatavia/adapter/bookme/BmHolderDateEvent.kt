/*
 * Pairs an event with its price, display name and optional time text.
 */
package com.quatavia.adapter.bookme

import com.quatavia.models.BookMeEvent

data class BmHolderDateEvent(
    val price: Double,
    val eventName: String,
    val timeString: String?,
    val event: BookMeEvent
)
