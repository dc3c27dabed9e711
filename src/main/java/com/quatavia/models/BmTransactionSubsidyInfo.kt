/*
 * Groups a balance with a list of subsidy entries.
 */
package com.quatavia.models

data class BmTransactionSubsidyInfo(
    val balance: Double,
    val subsidiesList: List<BmSubsidyInfo>
)
