/*
 * Event details screen with no action button: it starts hidden and showing it does nothing.
 */
package com.quatavia.bookme.fragments

class FragmentEventDetailsWithoutAction : FragmentEventDetails() {
    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initToolbar()
        hideBottomAction()
    }

    override fun showBottomAction() {
        //do nothing
    }
}
