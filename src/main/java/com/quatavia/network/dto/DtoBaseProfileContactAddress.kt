package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * DTO for address details.
 */
data class DtoBaseProfileContactAddress(
    @SerializedName("country")
    val country: String? = null,
    
    @SerializedName("floor")
    val floorUnit: String? = null,
    
    @SerializedName("house_number")
    val houseNumber: String? = null,
    
    @SerializedName("level")
    val levelNumber: String? = null,
    
    @SerializedName("number")
    val streetNumber: String? = null,
    
    @SerializedName("postcode")
    val postcode: String? = null,
    
    @SerializedName("state")
    val state: String? = null,
    
    @SerializedName("street")
    val street: String? = null,
    
    @SerializedName("street_unit")
    val streetUnit: String? = null,
    
    @SerializedName("suburb")
    val suburb: String? = null,
    
    @SerializedName("unit")
    val unit: String? = null
)
