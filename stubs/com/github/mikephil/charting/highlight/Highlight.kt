// Stand-in for MPAndroidChart's Highlight: which slice was touched, called members only.
package com.github.mikephil.charting.highlight

class Highlight(val entryIndex: Int)
