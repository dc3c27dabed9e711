/*
 * Gathers the disclaimer services and the parsed CWA agreements from an account response into one
 * holder. fill copies the response's disclaimer list and rebuilds each entry with its conditions
 * ordered by position. It then appends the parsed agreements to the list already held.
 */
package com.quatavia.models

import com.quatavia.network.dto.CWAAgreement
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.network.dto.DtoMyAccountResponse
import com.quatavia.utils.ParserUtil

data class ServiceAgreementsInfo(
    var disclaimerServices: List<DtoDisclaimerServicesChildren> = emptyList(),
    var cwaAgreements: MutableList<CWAAgreement> = mutableListOf()
) {

    /**
     * Disclaimers come first, then agreements, in one untyped list.
     */
    fun getAgreements(): List<Any> = disclaimerServices.plus(cwaAgreements)

    fun isEmpty() = disclaimerServices.isEmpty() && cwaAgreements.isEmpty()

    fun fill(dto: DtoMyAccountResponse) {
        dto.disclaimerServicesChildren?.let { list ->
            disclaimerServices = list
        }
        // Runs even when the response had no disclaimer list, re-sorting the kept entries; null
        // conditions stay null.
        disclaimerServices = disclaimerServices.map {
            DtoDisclaimerServicesChildren(
                childName = it.childName,
                conditions = it.conditions?.sortedBy { it.position },
                hhChildId = it.hhChildId,
                name = it.name,
                pdfPath = it.pdfPath,
                serviceId = it.serviceId,
                serviceText = it.serviceText,
                serviceType = it.serviceType
            )
        }
        // Each string is parsed into agreements that are added to the existing list, not replacing
        // it.
        dto.cwaAgreements?.forEach { agreementsString ->
            cwaAgreements.addAll(ParserUtil().parseAgreements(agreementsString))
        }
    }
}
