/*
 * Builds the Gson request body that confirms bookings for one child on one service. build maps
 * each event's fee and id into an update entry and wraps all the entries in a single booking for
 * that child. It repeats the child id and the service scheme's service id at the top level.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName
import com.quatavia.models.BookMeEvent
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel

data class DtoConfirmBooking (
    @SerializedName("bookings")
    val bookings :List<DtoBookingUpdate>?,
    @SerializedName("hh_child_id")
    val hhChildId : Long?,
    @SerializedName("service_id")
    val serviceId : Long?
) {
    companion object {
        fun build (service: ServiceInfoModel, child: FamilyMemberModel, events: List<BookMeEvent>) : DtoConfirmBooking {
            // An empty event list still yields one booking, with no events in it.
            val bookings =  events.map {
                DtoBmEventUpdate(amount = it.fee, id = it.id)
            }
            return DtoConfirmBooking(
                bookings = listOf(DtoBookingUpdate(
                    events= bookings,
                    hhChildId =  child.id
                )),
                hhChildId = child.id,
                serviceId = service.serviceScheme.serviceId
            )
        }
    }
}
