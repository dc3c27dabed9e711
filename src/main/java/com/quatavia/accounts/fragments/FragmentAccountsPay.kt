/*
 * Runs the accounts payment screen. The amount, the pay-now or schedule choice, the schedule date
 * and the payment method are each sent to the view model as a PayPageAction, and each new
 * AccountsState is redrawn in onNewState. Reaching the end of the slide control asks the view
 * model's checkout() for a result. An invalid result shows a message. A Loading result carries a
 * Single that is subscribed here behind the main loading panel. The method spinner is filled at
 * most once, guarded by methodsConfigured. A successful checkout sends NewPaymentCreated and goes
 * back.
 */
package com.quatavia.accounts.fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.quatavia.R
import com.quatavia.accounts.AccountsAction
import com.quatavia.accounts.AccountsPaymentType
import com.quatavia.accounts.AccountsState
import com.quatavia.accounts.CheckoutResponse
import com.quatavia.accounts.CheckoutResult
import com.quatavia.accounts.PayPageAction
import com.quatavia.databinding.FragmentAccountsPayPageBinding
import com.quatavia.models.AccountsError
import com.quatavia.network.dto.DtoAccountPaymentMethods
import com.quatavia.network.dto.PaymentMethod
import com.quatavia.singleton.maps.KeyValue
import com.quatavia.utils.DateUtil
import com.quatavia.utils.MoneyTextWatcher
import com.quatavia.views.ViewSlideToProceed
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import io.reactivex.Single
import java.util.Calendar
import java.util.Date
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentAccountsPay : BaseAccountsFragment<FragmentAccountsPayPageBinding>() {

    companion object {

        private const val PAYMENT_METHODS = "payment_methods"

        /**
         * Stores the methods under PAYMENT_METHODS, the key parseBundle reads them back from.
         */
        fun buildBundle(paymentMethods: DtoAccountPaymentMethods) = Bundle().apply {
            this.putSerializable(PAYMENT_METHODS, paymentMethods)
        }
    }

    private var paymentMethods: DtoAccountPaymentMethods? = null

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        bundle?.let {

            // The assignment runs in a coroutine launched on the main dispatcher, not inline, so
            // paymentMethods is set only after parseBundle has returned.
            fragmentScope.launch(Dispatchers.Main) {
                paymentMethods = it.getSerializable(PAYMENT_METHODS) as DtoAccountPaymentMethods
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentAccountsPayPageBinding = FragmentAccountsPayPageBinding::inflate

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        setupUI()
    }

    private val slideListener = object : ViewSlideToProceed.Listener {
        // The checkout attempt starts only when the slider reaches its maximum, not when it is
        // tapped.
        override fun onMaxProgressReached() {
            tryToCheckout()
        }

        override fun showValidateMessage() {
        }
    }

    private fun setupUI() {
        configureToolbar()
        binding?.run {
            editPaymentAmount.run {
                addTextChangedListener(MoneyTextWatcher(this))
                // Both watchers receive every edit. This one forwards the field's text after each
                // change, and a null Editable is sent as an empty string.
                addTextChangedListener(object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        viewModel()?.accept(PayPageAction.SetAmount(s?.toString() ?: ""))
                    }

                    override fun beforeTextChanged(
                        s: CharSequence?,
                        start: Int,
                        count: Int,
                        after: Int
                    ) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }
                })
            }
            btnPayNow.setOnClickListener {
                viewModel()?.accept(PayPageAction.SetPaymentType(AccountsPaymentType.NOW))
            }
            btnSchedule.setOnClickListener {
                viewModel()?.accept(PayPageAction.SetPaymentType(AccountsPaymentType.SCHEDULE))
            }
            paymentDateSelector.resetClickListener {
                context?.let {
                    // The picker opens on the date already held in state, or on today when none is
                    // set yet.
                    val date = currentState?.payPageState?.scheduleDate ?: Date()
                    // today is the earliest selectable date
                    DateUtil.showDatePickerDialog(
                        it,
                        date,
                        dateSelectionListener,
                        Date()
                    )
                }
            }
            viewSlideToProceed.setListener(slideListener)
        }
    }

    private val methodSelectionListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            // The key is the methodType name given to the spinner in configureMethodsSpinner. A
            // key the state cannot resolve gives null, and then nothing is sent.
            val method = currentState?.getMethodByKey(key)
            method?.let {
                viewModel()?.accept(PayPageAction.SelectMethod(it))
            }
        }
    }

    /**
     * Flips from false to true once. Later states carrying a different method list therefore do
     * not refill the spinner.
     */
    private val methodsConfigured = AtomicBoolean(false)

    private fun configureMethodsSpinner(methods: List<PaymentMethod>) {
        val spinner = binding?.spinnerPaymentMethodSelection ?: return
        // An empty list returns before the flag is touched, so a later non-empty list can still
        // configure the spinner.
        if (methods.isNullOrEmpty()) return

        val methodList = methods.map {
            KeyValue(it.methodType.name, it.payemntMethod)
        }
        val firstMethod = methods.firstOrNull() ?: return

        val observer = methodsConfigured
        if (observer.compareAndSet(false, true)) {
            // first time
            spinner.setListener(methodSelectionListener)
            spinner.updateItems(methodList)
            spinner.setSelection(0)
            // The first method is also sent to the view model so that the selection in state
            // matches spinner position 0.
            viewModel()?.accept(PayPageAction.SelectMethod(firstMethod))
        }
    }

    private val dateSelectionListener = DatePickerDialog.OnDateSetListener { view, year, monthOfYear, dayOfMonth ->
        val calendar = Calendar.getInstance()
        // The month is zero-based for both the picker and Calendar, so picking 5 March calls
        // set(year, 2, 5). The time of day is left at the current time.
        calendar.set(year, monthOfYear, dayOfMonth)
        viewModel()?.accept(PayPageAction.SetScheduleDate(calendar.time))
    }

    override fun handleViewModelError(error: AccountsError) {
        // An empty method list gets its own message, and every other error goes to the base
        // handling.
        when (error) {
            is AccountsError.EmptyPaymentMethodList -> {
                showErrorDialog(getString(R.string.accounts_empty_payment_list), true)
            }

            else -> super.handleViewModelError(error)
        }
    }

    private fun configureToolbar() {
        binding?.run {
            toolbar.init(R.string.payment_title) {
                goBack()
            }
        }
    }

    override fun getToolbarTitle(): String = getString(R.string.payment_title)

    private fun tryToCheckout() {
        ((viewModel()?.checkout())?.let {

            // Loading carries the request to run, NoData ends the attempt silently, and NotValid
            // holds a string resource to display.
            when(it) {

                is CheckoutResult.Loading -> processCheckoutApi(it.apiCall)

                CheckoutResult.NoData -> return
                is CheckoutResult.NotValid -> {

                    showErrorDialog(it.message.let { m ->
                        getString(m)
                    })
                }
            }
        })
    }

    private fun processCheckoutApi(apiCall: Single<CheckoutResponse>) {
        fragmentsHolder?.showMainLoadingPanel(this)
        // The subscription is added to the fragment's dispose bag. On failure the consumer gets a
        // null response that matches neither branch, so only the loading panel is hidden.
        fragmentTillDestroyDisposeBagRx2.add(
            apiCall.subscribe { response, _ ->
                when(response) {
                    is CheckoutResponse.Error -> handleViewModelError(response.value)
                    CheckoutResponse.Ok -> {
                        // The new payment is reported before the screen is left.
                        viewModel()?.accept(AccountsAction.NewPaymentCreated)
                        goBack()
                    }
                }
                // Runs after either branch, so the panel is hidden for both kinds of response.
                fragmentsHolder?.hideLoadingPanel(this)
            }
        )
    }

    override fun onNewState(state: AccountsState) {
        this.currentState = state

        val payPageState = state.payPageState
        // The cast is a safe cast, so data of another type leaves the spinner untouched.
        val methods = state.paymentMethod.data() as? DtoAccountPaymentMethods

        methods?.paymentMethod?.let {
            configureMethodsSpinner(it)
        }

        binding?.txtDue?.text = state.getBalanceStr()
        // The date selector is refreshed on every state, even while its group is hidden.
        binding?.paymentDateSelector?.update(payPageState.scheduleDate)

        val type = payPageState.paymentType

        // Any other payment type leaves the button selection and the date group as they were.
        when(type) {
            AccountsPaymentType.NOW -> showStatePayNow()
            AccountsPaymentType.SCHEDULE -> showStateSchedule()
            else -> Unit
        }
    }

    private fun showStateSchedule() {
        binding?.btnSchedule?.isSelected = true
        binding?.btnPayNow?.isSelected = false
        binding?.dateGroup?.visibility = View.VISIBLE
    }

    private fun showStatePayNow() {
        binding?.btnPayNow?.isSelected = true
        binding?.btnSchedule?.isSelected = false
        binding?.dateGroup?.visibility = View.GONE
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {

    }

    /**
     * Returning true removes this fragment on back press.
     */
    override fun isNeedToRemoveOnBackPress(): Boolean {
        return true
    }

    /**
     * Returning null means no recreation bundle is built for this screen.
     */
    override fun buildRecreateBundle(): Bundle? {
        return null
    }

}
