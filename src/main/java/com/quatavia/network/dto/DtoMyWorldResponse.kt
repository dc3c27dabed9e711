package com.quatavia.network.dto

import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * DTO que representa la respuesta de datos generales del usuario o su entorno.
 *
 * Contiene información sobre la edad del usuario, su estado de migración,
 * participantes asociados y campos requeridos.
 */
data class DtoMyWorldResponse(
    /**
     * Edad del usuario, puede ser nula si no se proporcionó.
     */
    @SerializedName("age") val age: Int?,

    /**
     * Indica si la migración de datos del usuario fue completada.
     */
    @SerializedName("hw_migration_completed") val hwMigrationCompleted: Boolean?,

    /**
     * Lista de participantes relacionados con el usuario, como objetos `JsonObject`.
     */
    @SerializedName("participants") val participants: List<JsonObject>?,

    /**
     * Objeto que contiene los campos requeridos.
     */
    @SerializedName("required_fields") val requiredFields: DtoRequiredFields?
)
