package com.quatavia.models

data class BookMeSettingFlags(
    val vac: Boolean?,
    val bsc: Boolean?,
    val asc: Boolean?,
) {
    // first flag set to true, checked in the order vac, bsc, asc
    val parsedType: BookMeSettingType? = when {
        vac ?: false -> BookMeSettingType.Vac
        bsc ?: false -> BookMeSettingType.Bsc
        asc ?: false -> BookMeSettingType.Asc
        else -> null
    }

    /**
     * A null flag counts as false.
     */
    fun isType(type: BookMeSettingType): Boolean {
        return when (type) {
            BookMeSettingType.Vac -> vac ?: false
            BookMeSettingType.Bsc -> bsc ?: false
            BookMeSettingType.Asc -> asc ?: false
        }
    }
}
