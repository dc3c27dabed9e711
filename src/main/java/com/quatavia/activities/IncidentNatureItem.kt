package com.quatavia.activities

/**
 * One nature of an incident, as the report lists it.
 */
data class IncidentNatureItem(val name: String)
