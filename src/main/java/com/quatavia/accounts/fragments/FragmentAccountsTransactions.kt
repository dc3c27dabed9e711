/*
 * Shows account transactions in a list, with a start date and an end date above it. onNewState
 * turns each state into the UI: it stores the state, prints both dates, and then shows either the
 * loading panel or the list. Date picks and confirmed deletes go to viewModel() as AccountsAction
 * values, and the new states come back through onNewState. The date listeners read currentState
 * and return early while it or its dates are null.
 */
package com.quatavia.accounts.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.accounts.AccountsAction
import com.quatavia.accounts.AccountsState
import com.quatavia.adapter.accounts.AccountsTransactionsAdapter
import com.quatavia.databinding.FragmentAccountsTransactionsBinding
import com.quatavia.educate.hide
import com.quatavia.educate.show
import com.quatavia.helpers.DateHelper
import com.quatavia.models.AccountsTransactionModel
import com.quatavia.models.LoadableDataState
import com.quatavia.utils.DateUtil
import java.util.Calendar

class FragmentAccountsTransactions :
    BaseAccountsListFragment<FragmentAccountsTransactionsBinding>(),
    AccountsTransactionsAdapter.SelectionListener {

    /**
     * Built once per fragment instance with the fragment as its listener, so onSelect and onDelete
     * get the row events. setupRecyclerView attaches it to the list.
     */
    private val transactionsAdapter = AccountsTransactionsAdapter(this)

    override fun getTitleRes(): Int? =
        R.string.accounts_transactions

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountsTransactionsBinding =
        FragmentAccountsTransactionsBinding::inflate

    override fun getRecyclerView(): RecyclerView? =
        binding?.paymentsList

    override fun updateAdapterItem(dialogWaitingPosition: Int) {

    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        setupRecyclerView()
        setupDatePickerView()
    }

    override fun onNewState(newState: AccountsState) {
        currentState = newState

        binding?.txtDateTo?.text = DateHelper.profileDateString(newState.to)
        binding?.txtDateFrom?.text = DateHelper.profileDateString(newState.from)

        // While a delete is pending, the panel is shown and the list is neither hidden nor
        // refreshed, whatever feesInfo holds. Any other unknown feesInfo state counts as still
        // loading.
        if (newState.deletingTransaction != null) {
            binding?.loadingPanel?.show()
        }
        else when (val response = newState.feesInfo) {
            is LoadableDataState.Empty -> updateAdapter(listOf())
            is LoadableDataState.Info -> updateAdapter(response.data.items)
            else -> showLoading()
        }
    }

    /**
     * Hides the panel first, so a finished load or delete clears the loading overlay before the
     * rows are shown.
     */
    private fun updateAdapter(data: List<AccountsTransactionModel>) {
        binding?.loadingPanel?.hide()
        transactionsAdapter.update(data)
        binding?.paymentsList?.show()
    }

    private fun showLoading() {
        binding?.paymentsList?.hide()
        binding?.loadingPanel?.show()
    }

    private val dateToListener = View.OnClickListener {
        context?.apply {
            // The picker opens on the current end date and gets the current start date as minDate.
            val currentDate = currentState?.to ?: return@apply
            val minDate = currentState?.from ?: return@apply

            DateUtil.showDatePickerDialog(this, currentDate, { result, year, monthOfYear, dayOfMonth  ->
                val dateSelect = Calendar.getInstance()
                // getInstance starts at the present moment, so the picked day keeps the current
                // time of day.
                dateSelect.set(year, monthOfYear, dayOfMonth)

                viewModel()?.accept(AccountsAction.SetDateTo(dateSelect.time))
            }, minDate = minDate, enabledDays = arrayOf(FRAG_TAG_DATE_TO))
        }
    }

    private val dateFromListener = View.OnClickListener {
        context?.apply {
            // Unlike the end-date picker, no minDate is passed here.
            val currentDate = currentState?.from ?: return@apply

            DateUtil.showDatePickerDialog(this, currentDate, { result, year, monthOfYear, dayOfMonth  ->
                val dateSelect = Calendar.getInstance()
                dateSelect.set(year, monthOfYear, dayOfMonth)

                viewModel()?.accept(AccountsAction.SetDateFrom(dateSelect.time))
            }, enabledDays = arrayOf(FRAG_TAG_DATE_FROM))
        }
    }

    /**
     * The button and the text label for each date share one listener, so a tap on either opens the
     * same picker.
     */
    private fun setupDatePickerView() {
        binding?.btnDateFrom?.setOnClickListener(dateFromListener)
        binding?.txtDateFrom?.setOnClickListener(dateFromListener)

        binding?.btnDateTo?.setOnClickListener(dateToListener)
        binding?.txtDateTo?.setOnClickListener(dateToListener)
    }

    private fun setupRecyclerView() {

        binding?.paymentsList?.layoutManager = LinearLayoutManager(activity)
        binding?.paymentsList?.adapter = transactionsAdapter
    }

    override fun onSelect(item: AccountsTransactionModel) {

    }

    private fun deletePayment(item: AccountsTransactionModel) {
        // The state with deletingTransaction set makes onNewState show the loading panel until the
        // delete ends.
        viewModel()?.accept(AccountsAction.DeleteTransaction(item))
    }

    override fun onDelete(item: AccountsTransactionModel) {
        // The delete is sent only from the confirm button; cancel does nothing. If
        // accountsFragmentHolder is null, no dialog is shown and nothing is deleted.
        accountsFragmentHolder?.showOkCancelDialog(
            R.string.schedule_payment_delete_confirm_text, R.string.btn_delete_payment, R.string.btn_cancel,
            { dialog, _ -> deletePayment(item) },
            { dialog, _ -> }
        )
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    companion object {
        /**
         * Two distinct values passed as enabledDays, one for each picker.
         */
        private const val FRAG_TAG_DATE_TO = 1
        private const val FRAG_TAG_DATE_FROM = 2

    }
}
