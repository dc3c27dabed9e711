/*
 * Combines a title and a subtitle, each one a single-line label.
 */
package com.quatavia.models

data class TwoLinesInfo(val title: SingleLineLabel, val subtitle: SingleLineLabel)
