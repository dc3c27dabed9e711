/*
 * Works out the amount charged at checkout, either the whole subsidised sum or a partial portion.
 * The constructor fixes minPortion and whether portions are allowed. Callers then set isWholeSum,
 * portion or sumSubsidy, and checkoutSum reads them.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.R

class UpdatePaymentCheckoutInfo(settings: BookMeSettingsModel, wholeSubsidyInfoSum: BmWholeSubsidyInfo) {
    
    var isWholeSum: Boolean = false

    var wholeSubsidyInfoSum: BmWholeSubsidyInfo = wholeSubsidyInfoSum
    var sumSubsidy: BmWholeSubsidyInfo = wholeSubsidyInfoSum
    /**
     * The minimum is the outstanding balance plus the subsidy's required minimum for the
     * configured percent.
     */
    var minPortion: Double = wholeSubsidyInfoSum.outstandingBalance + wholeSubsidyInfoSum.subsidy.calculateRequiredMinPortion(settings.portionPercent);
    var portion: Double = minPortion

    /**
     * Evaluated once at construction, so later changes to sumSubsidy or minPortion don't update
     * it. For example, wholeSum 100 with minPortion 40 enables portions.
     */
    var isPortionEnabled: Boolean = settings.portionEnabled && minPortion < sumSubsidy.wholeSum

    val isPortion: Boolean get() = isPortionEnabled && !isWholeSum
    fun getMinPaymentInfoString(context: Context): String = context.getString(R.string.bm_checkout_min_payment, minPortion)

    /**
     * Charges the whole sum when it was chosen or portions are off. Otherwise it charges portion,
     * which starts at minPortion.
     */
    fun checkoutSum() = if (isWholeSum || isPortionEnabled.not()) {
        sumSubsidy.wholeSum
    } else {
        portion
    }
}
