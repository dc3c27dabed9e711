package com.quatavia.activities

/**
 * Every answer is nullable, so an unanswered question stays null rather than false.
 */
data class IncidentActionInfo(
    val actionDetails: String?,
    val personDetails: String?,
    val didEmergencyAttend: Boolean?, // did a relevant service attend?
    val medicalAttention: Boolean?,
    val ifYes: String?, // written answers if yes.
    val steps: String?
)
