/*
 * Maps Gson's two-letter day keys onto seven nullable Boolean flags and turns the flags set to
 * true into display text. getShortValuesList gets an ordered DayOfWeek list from getStatusesList,
 * which fills it through addItemToList, then resolves each entry's shortName resource with the
 * given Context. hasSelectedDay reads the same flags without building a list.
 */
package com.quatavia.network.dto

import android.content.Context
import com.google.gson.annotations.SerializedName

data class DtoMyIdWorkDays(

        @SerializedName("FR")
        var friday: Boolean? = null,

        @SerializedName("MO")
        var monday: Boolean? = null,

        @SerializedName("SA")
        var saturday: Boolean? = null,

        @SerializedName("SU")
        var sunday: Boolean? = null,

        @SerializedName("TH")
        var thursday: Boolean? = null,

        @SerializedName("TU")
        var tuesday: Boolean? = null,

        @SerializedName("WE")
        var wednesday: Boolean? = null
) {

    /**
     * Order follows these calls, Monday to Sunday, not the field order; for example friday=true
     * and monday=true give [MONDAY, FRIDAY].
     */
    private fun getStatusesList(): List<DayOfWeek> {
        val list = arrayListOf<DayOfWeek>()
        addItemToList(list, monday ?: false, DayOfWeek.MONDAY)
        addItemToList(list, tuesday ?: false, DayOfWeek.TUESDAY)
        addItemToList(list, wednesday ?: false, DayOfWeek.WEDNESDAY)
        addItemToList(list, thursday ?: false, DayOfWeek.THURSDAY)
        addItemToList(list, friday ?: false, DayOfWeek.FRIDAY)
        addItemToList(list, saturday ?: false, DayOfWeek.SATURDAY)
        addItemToList(list, sunday ?: false, DayOfWeek.SUNDAY)
        return list
    }

    /**
     * Strings are resolved on every call, so they follow the Context's current resources; no true
     * flag yields an empty list.
     */
    fun getShortValuesList(context: Context): List<String> = getStatusesList().map { dayOfWeek ->
        context.getString(dayOfWeek.shortName)
    }

    private fun addItemToList(list: MutableList<DayOfWeek>, status: Boolean?, info: DayOfWeek) {
        // Comparing with true makes null and false both skip the day.
        if (status == true) {
            list.add(info)
        }
    }

    /**
     * Matches getStatusesList() being non-empty, with null counting as not selected.
     */
    fun hasSelectedDay(): Boolean {
        return monday == true
                || tuesday == true
                || wednesday == true
                || thursday == true
                || friday == true
                || saturday == true
                || sunday == true
    }
}
