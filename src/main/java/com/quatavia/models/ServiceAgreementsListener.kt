/*
 * Callbacks for opening a disclaimer form for a parent, or a PDF link.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoDisclaimerServicesChildren

interface ServiceAgreementsListener {
    fun openDisclaimerForm(disclaimer: DtoDisclaimerServicesChildren, parentId: Long)
    fun openPdfLink(link: String)
}
