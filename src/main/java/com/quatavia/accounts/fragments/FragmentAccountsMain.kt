/*
 * Drives the accounts screen, which shows the balance, Pay Now and Create Statement buttons,
 * educator and service spinners, and a tab pager of child fragments. The view model pushes each
 * new AccountsState into onNewState, which redraws the whole screen. Spinner picks are sent back
 * as AccountsAction values rather than applied on the spot. The statement dialog's callback asks
 * the view model for a PDF Single, and loadStatement either opens the viewer or reports an error.
 * setupUI runs from afterCreateViewForeground, so listeners and tabs are wired before the base
 * class continues.
 */
package com.quatavia.accounts.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.android.material.tabs.TabLayoutMediator
import com.quatavia.R
import com.quatavia.accounts.AccountsAction
import com.quatavia.accounts.AccountsState
import com.quatavia.accounts.LoadPdfResponse
import com.quatavia.adapter.FragmentListPagerAdapter
import com.quatavia.databinding.FragmentAccountMainBinding
import com.quatavia.dialogs.CreateStatementDialog
import com.quatavia.models.BaseNetworkError
import com.quatavia.models.LoadableDataState
import com.quatavia.models.StatementType
import com.quatavia.views.spinners.CustomSpinner
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.Date

class FragmentAccountsMain :
    BaseAccountsFragment<FragmentAccountMainBinding>() {

    companion object {
        const val CREATE_STATEMENT_TAG = "CreateStatementDialog"
    }

    private lateinit var tabAdapter: FragmentListPagerAdapter
    /**
     * Passed to the dialog on each showCreateStatement. If viewModel() is null, loadStatement gets
     * null and returns without showing a loading panel.
     */
    private val createStatementListener =
        object : CreateStatementDialog.ConfigurePaymentExportListener {
            override fun onPaymentExportConfigured(
                dateFrom: Date,
                dateTo: Date,
                exportType: StatementType
            ) {
                loadStatement(viewModel()?.loadStatement(exportType, dateFrom, dateTo))
            }

        }

    /**
     * Stays empty until setupTabView runs, and stays empty if accountsFragmentManager is null,
     * which leaves the pager with no pages.
     */
    private var fragmentList: List<BaseAccountsFragment<*>> = listOf()
    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun onPopBackStack() {
        // The bar comes back on leaving because showPayNow hides it before routing to the payment
        // screen.
        fragmentsHolder?.showBottomBar()
        super.onPopBackStack()
    }

    override fun afterCreateViewForeground() {
        setupUI()
        super.afterCreateViewForeground()
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {
    }

    override fun onNewState(state: AccountsState) {
        val binding = binding ?: return
        state.selectedEducator?.apply {
            binding.txtDue.setText(balanceStr)
        }
        binding.txtDue.setText(state.getBalanceStr())
        val paymentInfoData = state.paymentMethod.data()
        // Pay Now is enabled only when paymentMethod yields data and that data allows payment.
        binding.btnPayNow.isEnabled = paymentInfoData != null && paymentInfoData.isPaymentAvailable
        // Create Statement depends only on the Info state, not on isPaymentAvailable.
        binding.btnCreateStatement.isEnabled = state.paymentMethod is LoadableDataState.Info
        // Both spinners are refilled on every state along with the current selection, so they
        // always mirror the view model.
        binding.educatorSpinner.fillItems(state.educatorsList(), state.selectedEducator)
        binding.serviceSpinner.fillItems(state.services, state.selectedService)
    }

    override fun getBindingInflater(): Function3<LayoutInflater, ViewGroup?, Boolean, FragmentAccountMainBinding> =
        { layoutInflater: LayoutInflater,
          viewGroup: ViewGroup?,
          attachToRoot: Boolean ->
            FragmentAccountMainBinding.inflate(layoutInflater, viewGroup, attachToRoot)
        }


    private fun setupUI() {
        binding?.toolbar?.init(R.string.hh_accounts) { goBack() }
        binding?.btnCreateStatement?.setOnClickListener {
            showCreateStatement()
        }

        binding?.btnPayNow?.setOnClickListener {
            showPayNow()
        }
        setupTabView()
        setupServiceSpinner()
        setupEducatorSpinner()
    }

    private fun setupServiceSpinner() {
        binding?.serviceSpinner?.setListener(object : CustomSpinner.CustomSpinnerListener {
            override fun isSelected(position: Int): Boolean {
                // An index out of range or a missing state reports not selected.
                val select = currentState?.services?.getOrNull(position) ?: return false
                return select == currentState?.selectedService
            }

            override fun onItemSelected(position: Int) {
                // The selection is not stored here. The view model answers with a new state, which
                // reaches onNewState.
                currentState?.services?.getOrNull(position)?.apply {
                    viewModel()?.accept(AccountsAction.SelectService(this))
                }
            }

        })
    }

    private fun setupEducatorSpinner() {
        binding?.educatorSpinner?.setListener(object : CustomSpinner.CustomSpinnerListener {
            override fun isSelected(position: Int): Boolean {
                val select = currentState?.educatorsList()?.getOrNull(position) ?: return false
                return select == currentState?.selectedEducator
            }

            override fun onItemSelected(position: Int) {
                currentState?.educatorsList()?.getOrNull(position)?.apply {
                    viewModel()?.accept(AccountsAction.SelectEducator(this))
                }
            }

        })
    }

    private fun showPayNow() {
        val paymentInfoData =
            currentState?.paymentMethod?.data() ?: return
        fragmentsHolder?.hideBottomBar()
        fragmentsRouter?.showMakePayment(paymentInfoData)
    }

    private fun onLoadError() {
        handleViewModelError(BaseNetworkError.DataLoadingErrorRes(R.string.error_fail_to_load_data))
    }

    private fun loadStatement(loadStatement: Single<LoadPdfResponse>?) {
        // The early return comes before the loading panel is shown, so the panel is never left up
        // with no request behind it.
        loadStatement ?: return
        fragmentsHolder?.showMainLoadingPanel(this)
        // The subscription is kept in this bag so it can be disposed along with the fragment.
        fragmentTillDestroyDisposeBagRx2.add(
            loadStatement
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    fragmentsHolder?.hideLoadingPanel(this)
                    when (it) {
                        is LoadPdfResponse.Ok -> {
                            showPdfViewer(it.uri)
                        }
                        is LoadPdfResponse.Error -> {
                            val error = it.value
                            // An Error carrying no value falls back to the generic data-loading
                            // message.
                            if (error == null) onLoadError()
                            else {
                                handleViewModelError(error)
                            }
                        }
                    }
                }, {
                    // A stream failure is treated like an Error with no value. The loading panel
                    // is hidden on every outcome.
                    onLoadError()
                    fragmentsHolder?.hideLoadingPanel(this)
                })
        )
    }

    private fun showCreateStatement() {
        // With no model the user gets a toast and no dialog. showToast returns Unit, so it can
        // serve as the elvis return.
        val createStatementModel =
            currentState?.createStatementModel ?: return showToast(R.string.accounts_no_items_to_export)
        CreateStatementDialog
            .create(createStatementModel, createStatementListener)
            .show(childFragmentManager, CREATE_STATEMENT_TAG)

    }

    private fun setupTabView() {
        accountsFragmentManager?.let {
            // listOfNotNull drops any factory result that is null, so there can be zero, one or
            // two pages. Tab titles are looked up by position in this same list.
            fragmentList = listOfNotNull(
                    it.makeTransactionListFragment(),
                    it.makeChildrenDetailsFragment())
        }
        tabAdapter = FragmentListPagerAdapter(this, fragmentList)
        binding?.apply {
            viewPager.adapter = tabAdapter
            TabLayoutMediator(tabLayout, viewPager) { tab, position ->
                val stringId = fragmentList.getOrNull(position)?.getTitleRes()
                // A page with no title resource keeps an empty tab label.
                if (stringId != null) tab.text = getString(stringId)
            }.attach()
        }
        binding?.viewPager?.adapter = tabAdapter
        // Swiping is turned off, so pages change only by tapping tabs.
        binding?.viewPager?.isUserInputEnabled = false
    }
}
