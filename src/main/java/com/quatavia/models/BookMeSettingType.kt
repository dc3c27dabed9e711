/*
 * Setting-type singletons; readResolve hands back the existing object, so deserialization never
 * makes a second Vac, Bsc or Asc.
 */
package com.quatavia.models

import java.io.Serializable

sealed class BookMeSettingType : Serializable {
    object Vac : BookMeSettingType() { private fun readResolve(): Any = Vac }
    object Bsc : BookMeSettingType() { private fun readResolve(): Any = Bsc }
    object Asc : BookMeSettingType() { private fun readResolve(): Any = Asc }
}
