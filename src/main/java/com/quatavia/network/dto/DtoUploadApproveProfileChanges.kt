/*
 * Request body that wraps a Gson JsonObject, keyed by its property name fields.
 */
package com.quatavia.network.dto

import com.google.gson.JsonObject

data class DtoUploadApproveProfileChanges(
    val fields: JsonObject
)
