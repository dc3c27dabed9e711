/*
 * Holds a medication status and an editable list of items filled from a MedicalInfoModel's
 * comments. Each comment is split into an item's two text parts. Items are appended blank or
 * removed by index. The list is exposed only while the status is true.
 */
package com.quatavia.models

data class MhMedicationInfo(
    var status: Boolean?,
    val medicationsList: MutableList<MedicationItem>
) {
    /**
     * Appends without clearing the list, so a second call duplicates the items.
     */
    fun update(item: MedicalInfoModel) {
        status = item.status
        item.getCommentsList().forEach { comment ->
            // Comment text holds the item's two parts separated by "-"
            val splitText = comment.text.value.split("-", limit = 2)
            // "a-b-c" becomes "a" and "b-c", while text with no "-" becomes the whole text and "".
            medicationsList.add(
                MedicationItem(
                    splitText.getOrNull(0).orEmpty(),
                    splitText.getOrNull(1).orEmpty()
                )
            )
        }
    }

    fun remove(itemPositionInOriginList: Int) {
        // An index outside the list is ignored.
        if (medicationsList.size > itemPositionInOriginList
            && itemPositionInOriginList >= 0
        ) {
            medicationsList.removeAt(itemPositionInOriginList)
        }
    }

    fun addNewItem() {
        medicationsList.add(MedicationItem("", ""))
    }

    val itemsByStatus get() =
        if (status == true) medicationsList else emptyList()

    fun hasAnyMedications() = status == true && medicationsList.any { it.label.isNotBlank() }

    /**
     * Uses isEmpty while hasAnyMedications uses isNotBlank, so a whitespace-only label counts as
     * neither filled nor unfilled.
     */
    fun hasUnfilledMedications(): Boolean = medicationsList.any { it.label.isEmpty() }
}
