/*
 * Lists the navigation steps of the book-me flow; confirm booking, payment info and checkout each
 * have an open and a replaceWith variant; ActivityBookMe holds a BookMeRouterImpl behind this
 * type.
 */
package com.quatavia.bookme

import com.quatavia.models.BaseBookMeEvent
import com.quatavia.models.BookMeTermsInfo

interface BookMeRouter {
    fun resetDateSelector()
    fun openEventDetails(event: BaseBookMeEvent)
    fun openEventDetailsWithoutAction(event: BaseBookMeEvent)
    fun openTerms(terms: BookMeTermsInfo)
    fun openMandatoryFieldsPage()
    fun openConfirmBooking()
    fun openPaymentInfo()
    fun replaceWithConfirmBooking()
    fun replaceWithPaymentInfo()
    fun openCheckout()
    fun replaceWithCheckout()
    fun openEventsFilter()
}
