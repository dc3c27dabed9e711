/*
 * Pairs a nullable status flag with a replaceable single-line label.
 */
package com.quatavia.models

data class StatusWithCheckMarkData(val status: Boolean?, var labelInfo: SingleLineLabel)
