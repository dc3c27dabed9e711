/*
 * Turns MedicationItem entries into name-and-dosage pairs that Gson writes under the dosage and
 * name keys.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import com.quatavia.models.MedicationItem

data class MedicationDossageDto(
    @SerializedName("dosage") val dosage: String?,
    @SerializedName("name") val name: String?
) {
    companion object {
        /**
         * Keeps the input's order and size and copies each item's label into name. An empty input
         * gives an empty list.
         */
        fun build(list: List<MedicationItem>): List<MedicationDossageDto> =
            list.map { MedicationDossageDto(dosage = it.dosage, name = it.label) }
    }
}
