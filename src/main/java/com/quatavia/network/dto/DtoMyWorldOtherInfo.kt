package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Modelo DTO para representar información general adicional del usuario o dependiente.
 *
 * Contiene campos relacionados a aspectos culturales, lenguaje, estatus de aborigen,
 * responsable de facturación, discapacidades y cuidadores principales.
 *
 * Todos los campos son opcionales y pueden ser nulos.
 */
data class DtoMyWorldOtherInfo(
    /**
     * Información sobre el fondo cultural del usuario.
     * Puede ser un objeto o primitivo, deserializado como [JsonElement].
     */
    @SerializedName("culture") val culturalBackground: JsonElement? = null,

    /**
     * Lista de idiomas que el usuario habla o maneja.
     * Cada elemento está representado por un [DtoLanguage].
     */
    @SerializedName("languages") val languages: List<DtoLanguage>? = null,

    /**
     * Información sobre si el usuario se identifica como aborigen.
     * Se representa como [JsonElement].
     */
    @SerializedName("aboriginal") val aboriginal: JsonElement?,

    /**
     * Información sobre el responsable de facturación.
     * Se deserializa como [JsonElement].
     */
    @SerializedName("billing_master") val billingMaster: JsonElement?,

    /**
     * Información sobre discapacidades declaradas.
     * Se representa como [JsonElement].
     */
    @SerializedName("disability") val disability: JsonElement?,

    /**
     * Información sobre el cuidador principal del usuario.
     * Se representa como [JsonElement].
     */
    @SerializedName("primary_care_giver") val primaryCareGiver: JsonElement?
)
