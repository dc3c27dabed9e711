/*
 * Derives the statement options for a child snapshot: each non-null document path enables one
 * type, and the range defaults to the current week.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoChildSnapshot
import java.util.Date

data class CreateStatementModel(
    val availableTypes: Set<StatementType>,
    val dateFrom: Date,
    val dateTo: Date
) {
    companion object {
        fun from(childSnapshot: DtoChildSnapshot): CreateStatementModel? {
            val types = mutableSetOf<StatementType>()
            if (childSnapshot.invoicePath != null) {
                types.add(StatementType.INVOICE)
            }

            if (childSnapshot.statementPath != null) {
                types.add(StatementType.STATEMENT)
            }

            // No path set yields null rather than a model with an empty type set.
            if (types.isEmpty()) {
                return null
            }

            // One captured Date feeds both bounds, so they share a week.
            val now = Date()
            val first = DateHelper.getFirstOfWeek(now)
            val last = DateHelper.getLastOfWeek(now)

            return CreateStatementModel(types, first, last)
        }
    }
}
