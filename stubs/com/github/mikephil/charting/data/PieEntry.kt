// Stand-in for MPAndroidChart's PieEntry: one slice's value, called members only.
package com.github.mikephil.charting.data

class PieEntry(value: Float, data: Any?) : Entry(value, data)
