/*
 * Lets an item supply optional divider info; null means none.
 */
package com.quatavia.adapter.general

import com.quatavia.adapter.decorators.DividerInfoSeparated

interface NewDividersDecoration {
    val newDividerInfo: DividerInfoSeparated?
}
