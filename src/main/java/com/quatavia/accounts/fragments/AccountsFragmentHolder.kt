/*
 * Contract for the host activity, which exposes the shared accounts view model and shows or hides
 * the bottom bar.
 */
package com.quatavia.accounts.fragments

import com.quatavia.accounts.AccountsViewModel
import com.quatavia.base.FragmentsHolder

interface AccountsFragmentHolder : FragmentsHolder {

    var viewModel: AccountsViewModel

    fun hideBottomBar()

    fun showBottomBar()
}
