/*
 * Declares the navigation requests of the accounts screens, so callers can open the payment screen
 * and the notes list, add and edit screens without handling fragments themselves.
 */
package com.quatavia.accounts

import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.NotesViewModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.network.dto.DtoAccountPaymentMethods

interface AccountsRouter{

    fun showMakePayment(paymentMethods: DtoAccountPaymentMethods)
    fun openNotes(member: FamilyMemberModel)
    fun openNotesAdd(list: String, selectedChildId: Long, selectedService: ServiceInfoModel?, childList: String)
    fun openNotesEdit(item: NotesViewModel, list: String, selectedChildId: Long, selectedService: ServiceInfoModel?,
                      childList: String)
}
