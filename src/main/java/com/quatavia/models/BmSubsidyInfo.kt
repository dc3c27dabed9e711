/*
 * Parses a subsidy response into amounts and computes a rounded minimum portion from gapFee.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoBmSubsidyResponse
import com.quatavia.utils.parseDouble
import com.quatavia.utils.parseNumberedBool
import kotlin.math.roundToInt

data class BmSubsidyInfo (
   val accs: Double,

   val ccs: Double,

   val fee: Double,

   val gapFee: Double,

   val ccb: Double,

   val ccr: Double,

   val jet: Double,

   val isCcs: Boolean,

   val transactionFee: Double

) {

   // Missing or unparsable values fall back to zero / false
   constructor(dto: DtoBmSubsidyResponse): this(
      accs = dto.accs?.parseDouble() ?: 0.0,
      ccs = dto.ccs?.parseDouble() ?: 0.0,
      fee = dto.fee?.parseDouble() ?: 0.0,
      gapFee = dto.gapFee?.parseDouble() ?: 0.0,
      ccb = dto.ccb?.parseDouble() ?: 0.0,
      ccr = dto.ccr?.parseDouble() ?: 0.0,
      jet = dto.jet?.parseDouble() ?: 0.0,
      isCcs = dto.isCcsService?.parseNumberedBool() ?: false,
      transactionFee = dto.transactionFee?.parseDouble() ?: 0.0
   )


   /**
    * portionPercent is a whole percent of gapFee, so 100 returns gapFee itself, rounded.
    */
   fun calculateRequiredMinPortion(portionPercent: Int): Double {
      // The portion is raised to at least gapFee capped at 1.0: gapFee 5.0 at 10 percent gives
      // 0.5, raised to 1.0; gapFee 50.0 gives 5.0, kept.
      val portion = portionPercent * gapFee / 100
      // Rounded to two decimal places
      return (portion.coerceAtLeast(gapFee.coerceAtMost(1.0)) * 100.0).roundToInt() / 100.0
   }

}
