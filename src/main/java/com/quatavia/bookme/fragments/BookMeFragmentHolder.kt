/*
 * Host contract that BookMe fragments cast their activity to, adding navigation and dialog
 * actions.
 */
package com.quatavia.bookme.fragments

import com.quatavia.base.FragmentsHolder
import com.quatavia.models.ServiceInfoModel

interface BookMeFragmentHolder : FragmentsHolder {
    fun goToQuataVia()

    fun redirectToMyAccounts()

    fun showDialogIpayNotEnabledForService(service: ServiceInfoModel)

    fun openDrawer()
}
