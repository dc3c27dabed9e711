/*
 * Year picker spinner: a placeholder entry followed by every year from the current one down to
 * 1950. The companion object builds the list once and caches it, and every instance shares it
 * through keyValuesList.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.KeyValue
import java.util.Calendar

class SpinnerSelectYear : BaseKeyValueMapSpinner {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    /**
     * All instances point at the same cached list, so the year range is fixed at whichever moment
     * list is first read.
     */
    override var keyValuesList = list


    companion object {
        private val START_YEAR = 1950
        private val EMPTY_YEAR_DISPLAY = "Select Year"

        private var keysList: List<KeyValue> = emptyList()

        val list: List<KeyValue>
            get() {
                // A non-empty cache is returned as is; buildList never returns an empty list, so
                // it runs once.
                if (this.keysList.isNotEmpty()) return keysList
                keysList = buildList()
                return keysList
            }

        private fun buildList(): List<KeyValue> {
            val results = mutableListOf<KeyValue>()

            // Key "0" stands for no year chosen.
            results.add(KeyValue("0", EMPTY_YEAR_DISPLAY))

            val currentYear = Calendar.getInstance().get(Calendar.YEAR)
            // With a current year Y the list holds Y - 1950 + 2 entries, counting the placeholder.
            for (year in currentYear downTo START_YEAR) {
                results.add(KeyValue(year.toString(), year.toString()))
            }
            return results
        }
    }


    /**
     * Keys are plain year strings, so converting the Int matches them directly; 0 selects the
     * placeholder.
     */
    fun setValue(year: Int) {
        setValue(year.toString())
    }
}
