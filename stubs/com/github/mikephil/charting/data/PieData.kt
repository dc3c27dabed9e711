// Stand-in for MPAndroidChart's PieData: the one data set a pie chart draws, called members only.
package com.github.mikephil.charting.data

class PieData(val dataSet: PieDataSet)
