/*
 * Binds one weather JSON object to Kotlin properties through Gson, using each SerializedName key.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so absent keys stay null; temp_min, uv_alert_from and uv_alert_to
 * are Any? and keep whatever JSON type arrives.
 */
data class DtoWeather(
    @SerializedName("date") val date: String?,
    @SerializedName("formatted_icon") val formattedIcon: String?,
    @SerializedName("icon") val icon: Int?,
    @SerializedName("icon_description") val iconDescription: String?,
    @SerializedName("probability_of_precipitation") val probabilityOfPrecipitation: Int?,
    @SerializedName("temp_max") val tempMax: Int?,
    @SerializedName("temp_min") val tempMin: Any?,
    @SerializedName("uv_alert_from") val uvAlertFrom: Any?,
    @SerializedName("uv_alert_max") val uvAlertMax: Int?,
    @SerializedName("uv_alert_to") val uvAlertTo: Any?
)
