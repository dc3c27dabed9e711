/*
 * Pairs a nullable status flag with a two-line label.
 */
package com.quatavia.models

data class Status2LinesText(val status: Boolean?, var labelInfo: TwoLinesInfo)
