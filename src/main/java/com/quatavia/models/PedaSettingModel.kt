/*
 * Holds nine independent Boolean switches as one immutable value. As a data class it gets
 * generated equals and copy, so changing one switch means making a copy.
 */
package com.quatavia.models

/**
 * Every flag is required and has no default, so each caller must supply all nine values.
 */
data class PedaSettingModel(

    val peda_setting_centre_philosophy: Boolean,
    val peda_setting_eylf_outcomes: Boolean,
    val peda_setting_mtop_outcomes: Boolean,
    val peda_setting_theorists: Boolean,
    val peda_setting_nqf_standards: Boolean,
    val peda_setting_rights_of_the_child: Boolean,
    val peda_setting_code_of_ethics: Boolean,
    val peda_setting_eylf_practices_priciples: Boolean,
    val peda_setting_mtop_practices_priciples: Boolean



)
