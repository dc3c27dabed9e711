/*
 * Holds the general section of an incident report; only cause defaults to null.
 */
package com.quatavia.activities

data class IncidentGeneralInfo(
    val activity: String?,
    val circumstances: String?,
    val cause: String? = null,
    val missing: String?,
    val removed: String?
)
