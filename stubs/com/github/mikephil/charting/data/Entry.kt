// Stand-in for MPAndroidChart's Entry: a value with an attached data object, called members only.
package com.github.mikephil.charting.data

open class Entry(val value: Float, val data: Any?)
