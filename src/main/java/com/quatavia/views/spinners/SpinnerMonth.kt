/*
 * Supplies a month picker whose options are built here rather than read from a map: an empty
 * choice keyed "0", then months 1 to 12. The companion object builds that list once and shares it
 * with every instance.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet

import com.quatavia.singleton.maps.KeyValue

import java.util.ArrayList

class SpinnerMonth : BaseKeyValueMapSpinner {

    override var keyValuesList: List<KeyValue> = SpinnerMonth.list

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Converts the number to text and hands it to the string setValue, so passing 3 selects the
     * entry keyed "3".
     */
    fun setValue(year: Int) {
        setValue(year.toString())
    }

    companion object {

        private const val MONTH_START = 1
        private const val MONTH_END = 12
        private const val EMPTY_SELECTION_DISPLAY = ""

        private var keysList: List<KeyValue> = emptyList()

        /**
         * Returns the cached list when it has entries; otherwise it builds the list, stores it in
         * keysList and returns it.
         */
        val list: List<KeyValue>
            get() {
                if (keysList.isNotEmpty())
                    return SpinnerMonth.keysList

                SpinnerMonth.keysList = buildList()

                return keysList
            }

        private fun buildList(): List<KeyValue> {
            val monthList: MutableList<KeyValue> = ArrayList()

            monthList.add(KeyValue("0", EMPTY_SELECTION_DISPLAY))

            var i = MONTH_START
            // Runs for i = 1 through 12, each key equal to its display text, giving 13 entries
            // with the leading "0".
            do {
                val s = i.toString()
                monthList.add(KeyValue(s, s))
                i++
            } while (i <= MONTH_END)

            return monthList
        }
    }

}
