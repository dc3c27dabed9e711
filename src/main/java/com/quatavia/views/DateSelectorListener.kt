/*
 * Holds one of two callbacks: one given a selected Calendar, or one given nothing.
 */
package com.quatavia.views

import java.util.Calendar

sealed class DateSelectorListener {
    data class Select(val listener: (Calendar) -> Unit): DateSelectorListener()
    data class Click(val listener: () -> Unit): DateSelectorListener()
}
