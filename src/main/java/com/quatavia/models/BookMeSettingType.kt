package com.quatavia.models

import java.io.Serializable

/**
 * Serializable, so a type can be passed in a Bundle or an Intent.
 */
sealed class BookMeSettingType : Serializable {
    object Vac : BookMeSettingType()
    object Bsc : BookMeSettingType()
    object Asc : BookMeSettingType()
}
