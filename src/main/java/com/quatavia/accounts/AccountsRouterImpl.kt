/*
 * Implements accounts navigation on the BaseFragmentManager handed to the BaseRouter parent. Each
 * request becomes a fragment enum plus an argument bundle built by the target fragment's
 * buildBundle. The add and edit notes paths share one detail fragment and differ only in the item
 * and the mode string they pass.
 */
package com.quatavia.accounts

import com.quatavia.accounts.FragmentManagerAccounts.AccountsFragmentsEnum
import com.quatavia.accounts.fragments.FragmentAccountsNotesDetail
import com.quatavia.accounts.fragments.FragmentAccountsPay
import com.quatavia.base.BaseFragmentManager
import com.quatavia.base.BaseRouter
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.NotesViewModel
import com.quatavia.models.ServiceInfoModel
import com.quatavia.network.dto.DtoAccountPaymentMethods

class AccountsRouterImpl(fragmentManager: BaseFragmentManager) : BaseRouter(fragmentManager), AccountsRouter {

    override fun showMakePayment(paymentMethods: DtoAccountPaymentMethods) {
        // Because of the ?. call, nothing is shown when the weak reference yields null.
        weakFragmentManager.get()?.addFragment(AccountsFragmentsEnum.CREATE_PAYMENT, FragmentAccountsPay.buildBundle(paymentMethods))
    }

    override fun openNotes(member: FamilyMemberModel) {
        weakFragmentManager.get()?.resetFragment(AccountsFragmentsEnum.NOTES, null)
    }

    override fun openNotesAdd(list: String, selectedChildId: Long, selectedService: ServiceInfoModel?, childList: String) {
        // Add mode passes a null item and the "Add" label. The edit path below passes the real
        // item and "Edit".
        weakFragmentManager.get()?.addFragment(AccountsFragmentsEnum.NOTES_DETAIL,  FragmentAccountsNotesDetail.buildBundle(null, list, selectedChildId, selectedService, childList, "Add"))
    }

    override fun openNotesEdit(item: NotesViewModel, list: String, selectedChildId: Long, selectedService: ServiceInfoModel?,
                               childList: String) {
        weakFragmentManager.get()?.addFragment(AccountsFragmentsEnum.NOTES_DETAIL, FragmentAccountsNotesDetail.buildBundle(item, list, selectedChildId, selectedService, childList, "Edit"))
    }

}
