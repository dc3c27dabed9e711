/*
 * Mutable pair of a medication label and its dosage text.
 */
package com.quatavia.models

data class MedicationItem(
    var label: String,
    var dosage: String
)
