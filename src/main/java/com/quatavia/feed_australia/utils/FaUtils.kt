package com.quatavia.feed_australia.utils

import android.widget.TextView
import com.quatavia.R
import com.quatavia.feed_australia.pojo.mealpkg.MealGroup
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.shortMonthDay
import com.quatavia.helpers.shortMonthDayYear

object FaUtils {

    /**
     * Shows a week as "MMM dd - MMM dd yyyy" from two server dates (yyyy-MM-dd); a date that
     * does not parse leaves the text empty.
     */
    @JvmStatic
    fun setWeekRange(textView: TextView, startDate: String?, endDate: String?) {
        val start = DateHelper.parseServerDateShortNullable(startDate)
        val end = DateHelper.parseServerDateShortNullable(endDate)
        if (start == null || end == null) {
            textView.text = ""
            return
        }
        textView.text = textView.context.getString(
            R.string.fa_calendar_week_range_template,
            start.shortMonthDay(),
            end.shortMonthDayYear()
        )
    }

    /**
     * Shows the serves of the five food groups (codes cereal, dairy, fruit, meat, vegetables),
     * "-" for a group the list lacks.
     */
    @JvmStatic
    fun showServings(
        groups: List<MealGroup>?,
        bread: TextView,
        dairy: TextView,
        fruit: TextView,
        meat: TextView,
        vegetables: TextView
    ) {
        bread.text = servingsOf(groups, "cereal")
        dairy.text = servingsOf(groups, "dairy")
        fruit.text = servingsOf(groups, "fruit")
        meat.text = servingsOf(groups, "meat")
        vegetables.text = servingsOf(groups, "vegetables")
    }

    private fun servingsOf(groups: List<MealGroup>?, code: String): String =
        groups?.firstOrNull { it.code == code }?.servings ?: "-"
}
