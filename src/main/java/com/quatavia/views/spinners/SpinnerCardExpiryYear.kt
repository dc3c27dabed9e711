package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.KeyValue
import java.util.Calendar

/**
 * Card expiry year picker: a blank "0" entry for no choice, then the current year and the
 * YEARS_AHEAD years after it.
 */
class SpinnerCardExpiryYear : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue> = buildList()

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Keys are plain year strings, so 0 selects the blank entry.
     */
    fun setValue(year: Int) {
        setValue(year.toString())
    }

    companion object {
        private const val YEARS_AHEAD = 15
        private const val EMPTY_SELECTION_DISPLAY = ""

        /**
         * Built per instance, so the list starts at the year the view is created in.
         */
        private fun buildList(): List<KeyValue> {
            val results = mutableListOf(KeyValue("0", EMPTY_SELECTION_DISPLAY))
            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            for (year in currentYear..currentYear + YEARS_AHEAD) {
                results.add(KeyValue(year.toString(), year.toString()))
            }
            return results
        }
    }
}
