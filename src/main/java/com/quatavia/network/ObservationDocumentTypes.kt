/*
 * Names observation document categories by their server keys and derives a settings key for each,
 * with lookups back from either string.
 */
package com.quatavia.network

enum class ObservationDocumentTypes(val value: String) {
    OUTCOMES("eylf_outcomes"),
    PRACTICES("eylf_practices_priciples"),

    TOP_OUTCOMES("mtop_outcomes"),
    TOP_PRACTICES("mtop_practices_priciples"),
    VEYLDF_OUTCOMES("veyldf_outcomes"),

    SERVICE_POLICIES("service_policies"),
    CENTRE_PHILOSOPHY("centre_philosophy"),

    THEORISTS("theorists"),
    STANDARTS("nqf_standards"),
    CHILD_RIGHTS("rights_of_the_child"),
    CODE_OF_ETHICS("code_of_ethics");


    /**
     * For example, THEORISTS gives "peda_setting_theorists".
     */
    val settingName get() = "peda_setting_$value"

    companion object {
        val valueMap = values().associateBy(ObservationDocumentTypes::value)
        /**
         * Keyed by the derived setting name, so a settings key finds its constant; an unknown key
         * returns null.
         */
        val settingsMap = values().associateBy(ObservationDocumentTypes::settingName)
    }
}
