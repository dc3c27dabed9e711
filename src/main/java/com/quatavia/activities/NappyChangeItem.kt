/*
 * Holds one nappy change record; every field is nullable.
 */
package com.quatavia.activities

import java.util.Date

data class NappyChangeItem(
    val date: Date?,
    val start: Date?,
    val type: String?,
    val additionalInfo: String?,
    val educator: String?,
    val notes: String?
)
