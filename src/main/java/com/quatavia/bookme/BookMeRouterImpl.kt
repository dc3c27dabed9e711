/*
 * Opens, replaces and resets screens of the booking flow through a fragment manager held weakly by
 * the base router, naming each screen by a BookMeFragmentsEnum entry. Each method fetches the
 * manager from weakFragmentManager and casts it to BaseFragmentManager, and does nothing when the
 * reference is cleared or the cast fails. The open methods call addFragment, the replaceWith
 * methods call replaceCurrent, and resetDateSelector calls resetFragment.
 */
package com.quatavia.bookme

import android.os.Bundle

import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseRouter
import com.quatavia.bookme.fragments.FragmentTermsAndConditions
import com.quatavia.models.BaseBookMeEvent
import com.quatavia.models.BookMeEvent
import com.quatavia.models.BookMeTermsInfo

class BookMeRouterImpl(fragmentManager: BaseFragmentManager) : BaseRouter(fragmentManager), BookMeRouter {

    /**
     * Resets the existing date-selection fragment through resetFragment instead of adding a new
     * one.
     */
    override fun resetDateSelector() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.resetFragment(BookMeFragmentsEnum.DATE_SELECTION)
    }
    /**
     * Passes a null bundle, unlike the other open methods, which pass Bundle.EMPTY or a bundle
     * built from their argument.
     */
    override fun openEventsFilter() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(BookMeFragmentsEnum.EVENTS_FILTER, null)
    }

    override fun openConfirmBooking() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(BookMeFragmentsEnum.CONFIRM_BOOKING, Bundle.EMPTY)
    }

    /**
     * The terms reach the new screen only through the bundle built by
     * FragmentTermsAndConditions.buildBundle.
     */
    override fun openTerms(terms: BookMeTermsInfo) {
        (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(BookMeFragmentsEnum.TERMS, FragmentTermsAndConditions.buildBundle(terms))
    }

    override fun replaceWithConfirmBooking() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.replaceCurrent(BookMeFragmentsEnum.CONFIRM_BOOKING, Bundle.EMPTY)
    }

    override fun openEventDetails(event: BaseBookMeEvent) {
        // Only a BookMeEvent whose canOpenDetails() returns true opens details; other
        // BaseBookMeEvent types and blocked events are ignored, and the event itself is not put
        // into the empty bundle.
        if (event is BookMeEvent && event.canOpenDetails()) {
            (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(BookMeFragmentsEnum.DETAILS_EVENT, Bundle.EMPTY)
        }
    }

    override fun openEventDetailsWithoutAction(event: BaseBookMeEvent) {
        // Skips the canOpenDetails() check, so any BookMeEvent opens the details screen without
        // actions.
        if(event is BookMeEvent) {
            (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(BookMeFragmentsEnum.DETAILS_EVENT_WITHOUT_ACTION, Bundle.EMPTY)
        }
    }

    override fun openMandatoryFieldsPage() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(BookMeFragmentsEnum.MANDATORY_FIELDS, Bundle.EMPTY)
    }

    override fun openPaymentInfo() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(BookMeFragmentsEnum.PAYMENT_INFO, Bundle.EMPTY)
    }

    override fun replaceWithPaymentInfo() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.replaceCurrent(BookMeFragmentsEnum.PAYMENT_INFO, Bundle.EMPTY)
    }

    override fun openCheckout() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.addFragment(BookMeFragmentsEnum.CHECKOUT, Bundle.EMPTY)
    }

    override fun replaceWithCheckout() {
        (weakFragmentManager.get() as? BaseFragmentManager)?.replaceCurrent(BookMeFragmentsEnum.CHECKOUT, Bundle.EMPTY)
    }

}
