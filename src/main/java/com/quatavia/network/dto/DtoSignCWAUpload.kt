/*
 * Bundles a child JsonObject with scheme_id and service_id, and the property names also serve as
 * the JSON keys.
 */
package com.quatavia.network.dto

import com.google.gson.JsonObject

data class DtoSignCWAUpload(val child: JsonObject, val scheme_id: String, val service_id: String)
