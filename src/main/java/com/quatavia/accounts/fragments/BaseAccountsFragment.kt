/*
 * Base for accounts fragments. On attach it takes the host activity as its holder, router and
 * fragment manager, then connects the view model's output to the UI. Once the view is created in
 * the foreground, it subscribes to the distinct state stream on the main thread, stores each state
 * and passes it to the subclass's onNewState. Error events are handled only between resume and
 * pause, and are sent by runtime type to a dialog, to a toast with re-login, or to nothing. Every
 * access to the view model or holder is null-safe, so after clearFragmentsHolder these steps are
 * skipped.
 */
package com.quatavia.accounts.fragments

import android.content.Context
import androidx.viewbinding.ViewBinding
import com.quatavia.R
import com.quatavia.accounts.AccountsRouter
import com.quatavia.accounts.AccountsState
import com.quatavia.accounts.AccountsViewModel
import com.quatavia.accounts.ActivityAccounts
import com.quatavia.accounts.FragmentManagerAccounts
import com.quatavia.base.BaseFragment
import com.quatavia.models.AccountsError
import com.quatavia.models.BaseNetworkError
import com.quatavia.models.ErrorType
import com.quatavia.profile.ActivityProfile
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

abstract class BaseAccountsFragment<VB : ViewBinding>: BaseFragment<VB>() {

    internal var fragmentsRouter: AccountsRouter? = null

    internal var accountsFragmentHolder: AccountsFragmentHolder? = null

    var accountsFragmentManager: FragmentManagerAccounts? = null

    protected var currentState: AccountsState? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only an ActivityAccounts host is accepted, and it acts as the holder itself. Any other
        // context makes the attach throw an exception.
        if(context is ActivityAccounts) {
            this.accountsFragmentHolder = context
            fragmentsRouter = context.fragmentsRouter
            accountsFragmentManager = context.getAccountsFragmentManager()
        } else {
            throw RuntimeException(
                context.toString() + " must be " +
                        ActivityProfile::class.java.simpleName
            )
        }
    }

    override fun getFragmentsHolder(): AccountsFragmentHolder? = accountsFragmentHolder

    /**
     * Returns null when no holder is attached, in which case neither the state subscription nor
     * the error subscription is made.
     */
    fun viewModel(): AccountsViewModel? = fragmentsHolder?.viewModel

    override fun clearFragmentsHolder() {
        accountsFragmentHolder = null
    }

    open fun showErrorDialog(message: String, shouldGoBack: Boolean = false) {
        // The OK button closes the dialog and navigates back only when shouldGoBack is true.
        fragmentsHolder?.showSingleButtonDialog(
            message,
            R.string.default_btn_title_ok,
            { _,_ -> if(shouldGoBack) goBack() }
        )
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        subscribeToState()
    }

    private fun subscribeToState() {
        viewModel()?.let { viewModel ->
            getFragmentTillDestroyDisposeBagRx2().add(
                viewModel.distinctStateSubject
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                        {
                            // The state is stored before onNewState is called, so subclasses can
                            // read currentState inside and after the callback. Errors from the
                            // stream are swallowed by the empty handler.
                            currentState = it
                            onNewState(it)
                        },
                        {}
                    )
            )
        }
    }

    abstract fun onNewState(newState: AccountsState)

    override fun subscribeToDefaultObservables() {
        super.subscribeToDefaultObservables()

        val error = viewModel()?.errorsSubscription() ?: return
        subscribeToErrors(error)
    }

    private fun subscribeToErrors(subscription: Observable<ErrorType>) {
        // The subscription goes into the resume/pause bag, so errors are handled only while the
        // fragment is between resume and pause.
        getFragmentResumePauseDisposeBagRx2().addAll(
            subscription.subscribe(
                { error -> handleViewModelError(error) },
                { it.printStackTrace() }
            )
        )
    }

    open fun handleViewModelError(error: ErrorType) {
        // The smart cast selects the matching specific overload. Error types other than these two
        // are ignored.
        when(error) {
            is BaseNetworkError -> handleViewModelError(error)
            is AccountsError -> handleViewModelError(error)
        }
    }

    private fun handleViewModelError(error: BaseNetworkError) {
        when(error) {
            is BaseNetworkError.DataLoadingError -> { showErrorDialog(error.message) }
            is BaseNetworkError.DataLoadingErrorRes -> {
                showErrorDialog(getString(error.stringId))
            }
            is BaseNetworkError.SessionExpired -> {
                onSessionExpired()
            }
        }
    }

    open fun handleViewModelError(error: AccountsError) {
        when(error) {
            is AccountsError.MembersNotLoaded -> {
                // Passing true makes the dialog's OK button also go back.
                showErrorDialog(
                    getString(R.string.error_no_children_found),
                    true
                )
            }
            is AccountsError.ValidationError -> {
                showErrorDialog(getString(error.stringId))
            }
            else -> {}
        }
    }

    /**
     * Session expiry shows a toast and asks the holder to log in again instead of showing a
     * dialog.
     */
    private fun onSessionExpired() {
        showToast(R.string.session_expired_message)
        fragmentsHolder?.reLogin()
    }

    /**
     * Null means the fragment has no title. Subclasses return a string resource id.
     */
    open fun getTitleRes(): Int? = null
}
