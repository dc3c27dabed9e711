/*
 * Groups a list of NewEducatePedagogicalDoc items under a docType string and a humanReadTitle
 * string, all read-only.
 */
package com.quatavia.models

data class PedagogicalTypeDocInfo(
    val docType:String,
    val humanReadTitle:String,
    val docsList:List<NewEducatePedagogicalDoc>
)
