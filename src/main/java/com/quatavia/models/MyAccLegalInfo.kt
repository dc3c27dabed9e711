/*
 * Groups a string-resource title, its legal items and a link for one legal section.
 */
package com.quatavia.models

import androidx.annotation.StringRes

data class MyAccLegalInfo(@StringRes val titleRes: Int,
                          var items: List<MyAccLegalItem>,
                          val link: String)
