// Stand-in for MPAndroidChart's value formatter: turns a slice value into its label, called members only.
package com.github.mikephil.charting.formatter

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.Entry

fun interface ValueFormatter {
    fun getFormattedValue(value: Float, entry: Entry, dataSetIndex: Int, chart: PieChart): String
}
