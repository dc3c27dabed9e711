/*
 * Gson maps the response's top-level items array into service entries, or null when absent.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

data class DtoVaultServiceDocumentsResponse(@SerializedName("items")
val items: List<DtoVaultDocsServiceInfo>?)
