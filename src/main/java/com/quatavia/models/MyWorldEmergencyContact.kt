/*
 * Declares the shared contract for a participant record: contact, identity and authorisation
 * sub-models, role flags and validation fields. Implementations are filled from a
 * DtoMyWorldParticipant and duplicated with copy().
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyWorldParticipant
import com.quatavia.utils.validators.DataField

interface MyWorldEmergencyContact {
    var contactInfo: MyWorldContactDetails
    var identifier: MyIdIdentifiersModel
    var careGiver: Boolean
    var primaryCareGiver: Boolean

    var authorisations: MyWorldAuthorisationStatuses

    var id: Long
    var avatar: String?
    var fileUrl: String?
    var emergencyContact: Boolean

    var requiredFields: Set<String>
    var relationshipValidationStatus: DataField<String>
    var relationship: DataField<String>
    fun fill(dto: DtoMyWorldParticipant)

    fun copy(): MyWorldEmergencyContact

}
