/*
 * Maps each book-me screen to its fragment class through ContainerFragment; each constant's
 * getFragmentClass returns the class given to its constructor.
 */
package com.quatavia.bookme

import com.quatavia.base.ContainerFragment
import com.quatavia.bookme.fragments.FragmentCheckout
import com.quatavia.bookme.fragments.FragmentConfirmBooking
import com.quatavia.bookme.fragments.FragmentDateSelection
import com.quatavia.bookme.fragments.FragmentEventDetails
import com.quatavia.bookme.fragments.FragmentEventDetailsWithoutAction
import com.quatavia.bookme.fragments.FragmentEventsFilter
import com.quatavia.bookme.fragments.FragmentMandatoryFields
import com.quatavia.bookme.fragments.FragmentPaymentInfo
import com.quatavia.bookme.fragments.FragmentTermsAndConditions

/**
 * The constructor accepts any Class, so nothing here checks that it is a fragment.
 */
enum class BookMeFragmentsEnum(private val fragmentClassInstance: Class<*>) : ContainerFragment {
    DATE_SELECTION(FragmentDateSelection::class.java),
    TERMS(FragmentTermsAndConditions::class.java),
    CONFIRM_BOOKING(FragmentConfirmBooking::class.java),
    PAYMENT_INFO(FragmentPaymentInfo::class.java),
    MANDATORY_FIELDS(FragmentMandatoryFields::class.java),
    DETAILS_EVENT(FragmentEventDetails::class.java),
    DETAILS_EVENT_WITHOUT_ACTION(FragmentEventDetailsWithoutAction::class.java),
    CHECKOUT(FragmentCheckout::class.java),
    EVENTS_FILTER(FragmentEventsFilter::class.java),
    /**
     * This semicolon ends the constant list; it is needed because members follow.
     */
    ;

    override fun getFragmentClass(): Class<*> {
        return fragmentClassInstance
    }
}
