package com.quatavia.utils

import com.quatavia.network.dto.DtoHhFile

// Takes the first file, then swaps in any later file with a lower id that has a preview
private fun List<DtoHhFile>.firstById(): DtoHhFile? {
    var result: DtoHhFile? = null
    for (file in this) {
        if (result != null) {
            // Files with a higher or equal id never replace the current result, so ties keep the
            // earlier file.
            if (result.id <= file.id) continue
            if (file.logoPreview.isNullOrBlank()) continue
        }
        result = file
    }
    return result
}

fun List<DtoHhFile>.firstWithPreview() = this
    .firstOrNull { !it.logoPreview.isNullOrBlank() }
