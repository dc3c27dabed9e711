/*
 * Holds six consent flags for a person and refills them in place from either of two network DTO
 * shapes. Both fill overloads map the same flags in the same order, decoding each raw value with
 * parseSoAAsString and then parseStatus.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyWorldParticipant
import com.quatavia.network.dto.DtoRelationshipToFamily
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.parseStatus
import java.io.Serializable

data class MyWorldAuthorisationStatuses(
    var collectFromService: Boolean = false,
    var permissionsForExcursions: Boolean = false,
    var medicalTreatmentConsent: Boolean = false,
    var permitAmbulanceTransportation: Boolean = false,
    var permitMedication: Boolean = false,
    var notifyOfAccident: Boolean = false
) : Serializable {

    /**
     * Overwrites every flag: a null DTO field, or a null result from either parser, becomes false,
     * so no earlier value survives a refill.
     */
    fun fill(dto: DtoMyWorldParticipant) {
        collectFromService = dto.emergencyCollect?.parseSoAAsString()?.parseStatus() ?: false
        permissionsForExcursions = dto.emergencyExercusions?.parseSoAAsString()?.parseStatus() ?: false
        medicalTreatmentConsent = dto.emergencyConcent?.parseSoAAsString()?.parseStatus() ?: false
        permitAmbulanceTransportation = dto.emergencyPermitTransportation?.parseSoAAsString()?.parseStatus() ?: false
        permitMedication = dto.emergencyRequestMeds?.parseSoAAsString()?.parseStatus() ?: false
        notifyOfAccident = dto.emergencyBeNotified?.parseSoAAsString()?.parseStatus() ?: false
    }

    /**
     * Same mapping as the participant overload, but it reads the relationship DTO's unprefixed
     * field names.
     */
    fun fill(dto: DtoRelationshipToFamily) {
        collectFromService = dto.collect?.parseSoAAsString()?.parseStatus() ?: false
        permissionsForExcursions = dto.exercusions?.parseSoAAsString()?.parseStatus() ?: false
        medicalTreatmentConsent = dto.concent?.parseSoAAsString()?.parseStatus() ?: false
        permitAmbulanceTransportation = dto.permitTransportation?.parseSoAAsString()?.parseStatus() ?: false
        permitMedication = dto.requestMeds?.parseSoAAsString()?.parseStatus() ?: false
        notifyOfAccident = dto.beNotified?.parseSoAAsString()?.parseStatus() ?: false
    }
}
