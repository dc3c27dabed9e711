// Stand-in for MPAndroidChart's PieDataSet: slices with their colours and label style, called members only.
package com.github.mikephil.charting.data

import android.graphics.Color
import com.github.mikephil.charting.formatter.ValueFormatter

class PieDataSet(val entries: List<PieEntry>, val label: String) {

    /** Gap between neighbouring slices, in dp. */
    var sliceSpace: Float = 0f

    var valueTextColor: Int = Color.BLACK

    /** Size of the value labels, in dp. */
    var valueTextSize: Float = 13f

    /** Slice colours in order; entries past the end of the list start again from the first. */
    var colors: List<Int> = listOf(Color.GRAY)

    internal var formatter: ValueFormatter? = null

    fun setValueFormatter(formatter: ValueFormatter) {
        this.formatter = formatter
    }
}
