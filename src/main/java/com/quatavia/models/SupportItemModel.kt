/*
 * Carries nullable text fields for one support item, and is Serializable so Java object
 * serialization can write it.
 */
package com.quatavia.models

import java.io.Serializable

data class SupportItemModel(val content: String?,
                            val title: String?,
                            val autorName: String?,
                            val formattedDate: String?,
                            val tag: String?): Serializable
