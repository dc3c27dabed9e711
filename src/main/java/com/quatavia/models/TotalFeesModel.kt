/*
 * Groups family ids, a total balance, per-educator balances and transaction items into one
 * read-only result.
 */
package com.quatavia.models

data class TotalFeesModel(val familyIds: List<Int>,
                          val totalBalance: Double,
                          val educatorBalances: List<AccountsEducatorModel>,
                          val items: List<AccountsTransactionModel>)
