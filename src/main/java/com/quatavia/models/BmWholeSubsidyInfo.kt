/*
 * Pairs an outstanding balance with one subsidy; wholeSum adds its gapFee.
 */
package com.quatavia.models

data class BmWholeSubsidyInfo(
    val outstandingBalance: Double,
    val subsidy: BmSubsidyInfo
) {
   val wholeSum: Double
      get() = outstandingBalance + subsidy.gapFee
}
