/*
 * Describes one child's booking for a service. The first constructor splits the event map into
 * three type lists and asks BookMeAllSettings for terms, the immunisation requirement and the
 * payment requirement, based on which lists are non-empty. The second constructor merges a rebuilt
 * instance into an existing one. It keeps the child, the service and the additional-needs data
 * from the original and takes events and derived flags from the new instance. All fields are vals,
 * so a changed cart means building a new instance.
 */
package com.quatavia.models

import com.quatavia.utils.BookingUtil

class BookMeBookingInfo {

    val child: FamilyMemberModel
    val service: ServiceInfoModel
    val vacEvents: List<BookMeEvent>
    val bscEvents: List<BookMeEvent>
    val ascEvents: List<BookMeEvent>
    val allEvents: List<BookMeEvent>
    val needPayment: Boolean
    val termsAndConditions: List<BookMeTermsInfo>
    val additionalNeeds: AdditionalNeedsInfo
    val immunisationInfo: BookMeImmunisationInfo

    constructor(events: HashMap<String, BookMeEvent>, child: FamilyMemberModel, service: ServiceInfoModel,
                allSettings: BookMeAllSettings) {
        this.child = child
        this.service = service
        this.vacEvents = BookingUtil.filterEvents(events, BookMeSettingType.Vac)
        this.bscEvents = BookingUtil.filterEvents(events, BookMeSettingType.Bsc)
        this.ascEvents = BookingUtil.filterEvents(events, BookMeSettingType.Asc)
        // allEvents follows Vac, Bsc, Asc order, not the map's order.
        this.allEvents = vacEvents + bscEvents + ascEvents
        this.termsAndConditions = allSettings.terms(vacEvents.isNotEmpty(), bscEvents.isNotEmpty(), ascEvents.isNotEmpty())
        // This starts with only the child id; the merge constructor carries it over unchanged.
        this.additionalNeeds = AdditionalNeedsInfo(childId = child.id)
        // Immunisation is required only when the child has none on record and some type present in
        // the cart needs it.
        this.immunisationInfo = BookMeImmunisationInfo(!child.hasImmunisation &&
                allSettings.needImmunisation(vacEvents.isNotEmpty(), bscEvents.isNotEmpty(), ascEvents.isNotEmpty()))
        this.needPayment = allSettings.needPayment(vacEvents.isNotEmpty(), bscEvents.isNotEmpty(), ascEvents.isNotEmpty())
    }

    constructor(origin: BookMeBookingInfo, new: BookMeBookingInfo) {
        this.child = origin.child
        this.service = origin.service
        this.vacEvents = new.vacEvents
        this.bscEvents = new.bscEvents
        this.ascEvents = new.ascEvents
        this.allEvents = new.allEvents
        this.needPayment = new.needPayment
        this.termsAndConditions = new.termsAndConditions
        this.additionalNeeds = origin.additionalNeeds
        // The original object is kept while the required flag is unchanged, so its contents
        // survive the merge. The new one is used only when the flag flips.
        this.immunisationInfo = if (origin.immunisationInfo.required == new.immunisationInfo.required)
            origin.immunisationInfo
        else
            new.immunisationInfo
    }

    fun needToFillImmunisation() : Boolean {
        // child.hasImmunisation is checked again here, on top of the flag built into
        // immunisationInfo.
        return !child.hasImmunisation && immunisationInfo.needImmunisation()
    }

    /**
     * This returns true at the first event with isPenrith set; an empty allEvents gives false.
     */
    fun hasAdditionalNeedsEvent() : Boolean {
        for (event in allEvents)
            if (event.isPenrith)
                return true
        return false
    }

}
