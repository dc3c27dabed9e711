/*
 * Holds a title, a nullable image URL, an integer placeholder and a selection flag.
 */
package com.quatavia.models

data class RmImageSingleTextSelection(
    val title : SingleLineLabel,
    val imageUrl : String?,
    val imagePlaceholder : Int,
    val selected : Boolean
)
