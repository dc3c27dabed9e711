/*
 * Time-of-day picker offering half-hour slots on a 12-hour clock. The companion object builds the
 * list once into a cache that every instance shares through keyValuesList. buildList puts a blank
 * placeholder first, then all AM slots, then all PM slots, for 1 + 12 × 2 × 2 = 49 entries.
 */
package com.quatavia.views.spinners

import android.content.Context
import android.util.AttributeSet
import com.quatavia.singleton.maps.KeyValue

class SpinnerWorkTime : BaseKeyValueMapSpinner {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)


    override var keyValuesList = list


    companion object {

        private var keysList: List<KeyValue> = emptyList()

        val list: List<KeyValue>
            get() {
                if (keysList.isNotEmpty()) return keysList

                keysList = buildList()

                return keysList
            }

        private fun buildList(): List<KeyValue> {
            val result = mutableListOf<KeyValue>()

            // Empty key and label mean no time chosen.
            result.add(KeyValue("", ""))

            fillItems(result, "AM")

            fillItems(result, "PM")

            return result
        }

        private fun fillItems(result: MutableList<KeyValue>, amPm: String) {

            for (hours in 0..11) {

                // Stepping by 30 yields only minutes 0 and 30.
                for (minutes in 0..30 step (30)) {
                    // Hour 0 is shown as 12 on a 12-hour clock
                    val hoursText = if (hours == 0) {
                        12
                    } else hours

                    val time = String.format("%02d:%02d", hoursText, minutes)

                    // Example: hour 9, minute 30, PM gives key "09:30pm" and label "09:30 PM";
                    // hour 0 in AM gives "12:00am".
                    val key = time + amPm.lowercase()

                    val value = time + " ${amPm}"

                    result.add(KeyValue(key, value))
                }
            }
        }
    }
}
