/*
 * Runs the login screen: it pre-fills remembered credentials, suggests stored logins as the user
 * types, and submits a login with the device push token. A login starts from the button, from
 * picking a suggestion that has a password, from accepting updated terms, or from a re-login
 * bundle. All of these reach tryToLogin, which validates the fields, fetches the Firebase instance
 * token and calls requestLogin. requestLogin's errors become a terms popup, an error popup, a
 * toast or a no-connection dialog. updatedTermsError holds pending terms between a failed login
 * and the next attempt, and filterSubject feeds the suggestion stream, which is live only between
 * onResume and onPause.
 */
package com.quatavia.login

import android.app.AlertDialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.ArrayAdapter

import com.google.firebase.iid.FirebaseInstanceId
import com.google.gson.Gson
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.databinding.FragmentLoginBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.QuataViaConstants
import com.quatavia.login.views.ViewUpdatedTerms
import com.quatavia.network.dto.DtoUpdatedAgreementResponse
import com.quatavia.singleton.LoginData

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject

import java.util.concurrent.TimeUnit

import retrofit2.HttpException

class FragmentLogin :
    BaseLoginActivityFragment<FragmentLoginBinding>() {
    companion object {
        private val LOG_TAG: String = FragmentLogin::class.java.simpleName
        /**
         * Applied in showUpdatedTermsPopup as the terms dialog's width, in dp converted to pixels.
         */
        private const val TOU_WINDOW_DEFAULT_HEIGHT = 300f
        private const val KEY_RE_LOGIN = "ReLogin"
        /**
         * Sample window for the suggestion stream: at most one lookup per 300 ms, using the latest
         * text in each window.
         */
        private const val FILTER_DELAY_TIME = 300L

        /**
         * parseBundle reads this flag, and refreshAfterBundle then logs in once with the stored
         * re-login credentials.
         */
        fun buildReLoginBundle(): Bundle {
            return Bundle().apply { putBoolean(KEY_RE_LOGIN, true) }
        }
    }

    /**
     * The typed login text is pushed here. The subject holds no events, so text typed while no one
     * is subscribed is lost.
     */
    private val filterSubject = PublishSubject.create<String>()

    /**
     * Login last picked from the suggestions. While the field text equals it, the suggestion
     * drop-down is kept closed; typing clears it.
     */
    private var selectedLogin = ""
    /**
     * Set when the user leaves the terms dialog to read the terms, so that dismissing the dialog
     * keeps updatedTermsError for reshowing.
     */
    private var dialogShouldReShow = false
    /**
     * Pending terms from the last failed login. Its legal_type and program go with the next login
     * attempt.
     */
    private var updatedTermsError: DtoUpdatedAgreementResponse? = null
    private var autocompleteAdapter: ArrayAdapter<LoginData>? = null
    private var shouldReLogin: Boolean = false

    override fun onPopBackStack() {
        super.onPopBackStack()

        // Reshows the terms popup whenever terms are still pending on return. The flag is reset so
        // a later plain dismiss clears the pending terms.
        updatedTermsError?.let {
            showUpdatedTermsPopup(it)
            dialogShouldReShow = false
        }
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()

        initViews()
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)

        // Reset first so that a null bundle or a missing key means no re-login.
        shouldReLogin = false
        bundle.apply {
            shouldReLogin = this?.getBoolean(KEY_RE_LOGIN, false) ?: false
        }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()

        loadData()

        if (shouldReLogin) {
            // Cleared before logging in so a later refresh doesn't repeat the re-login.
            shouldReLogin = false
            reLogin()
        }
    }

    private fun reLogin() {
        val pair = activityViewModel.getReLoginData()
        tryToLogin(pair.first, pair.second)
    }

    private fun loadData() {
        val data = activityViewModel.getLoginData()
        binding?.also { bd ->
            bd.checkboxRememberMe.isChecked = data.remember
            // The password is only restored when remember-me was saved as on.
            if (data.remember) {
                bd.editLogin.updateText(data.username)
                bd.editPassword.updateText(data.password)
            }
        } ?: return
    }

    private fun initViews() {
        binding?.apply {
            btnLogin.setOnClickListener { onLoginClickByUser() }
            txtForgotPassword.setOnClickListener {
                loginFragmentHolder?.openForgotPassword()
            }
        }?.also {
            initLoginEdit()
        }
    }

    fun onLoginClickByUser() {
        // Every user-triggered login resets the splash screens, including the automatic one from a
        // picked suggestion.
        activityViewModel.resetSplashScreens()
        onLoginClicked()
    }

    private fun initLoginEdit() {
        binding?.also { bd ->
            context?.also {
                // Without a context no adapter is made and the field gets no suggestions, though
                // the listeners are still attached.
                autocompleteAdapter = ArrayAdapter(it, android.R.layout.simple_dropdown_item_1line)
            }
            // Suggestions may drop down after a single character.
            bd.editLogin.threshold = 1
            bd.editLogin.onItemClickListener = suggestionSelectorListener
            bd.editLogin.addTextChangedListener(editTextListener)
            autocompleteAdapter?.setNotifyOnChange(true)
            autocompleteAdapter?.also {
                bd.editLogin.setAdapter(it)
            }
        } ?: return
    }

    private val suggestionSelectorListener = object : AdapterView.OnItemClickListener {
        override fun onItemClick(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
            onSelected(position)
        }
    }

    private fun onSelected(position: Int) {
        binding?.also { bd ->
            autocompleteAdapter?.getItem(position)?.also {
                selectedLogin = it.login
                bd.editLogin.updateText(it.login)
                bd.editPassword.updateText(it.password)
                bd.editLogin.dismissDropDown()
                // A stored password submits at once; otherwise the user must type the password.
                if (it.password.isNotBlank()) {
                    onLoginClickByUser()
                }
            }
        } ?: return
    }

    private val editTextListener = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            binding?.also { bd ->
                if (bd.editLogin.isFocused) {
                    selectedLogin = ""
                    filterSubject.onNext(bd.editLogin.text.toString())
                }
            } ?: return
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        }

    }

    private fun tryToLogin(username: String, password: String) {
        //valid field
        activityViewModel.validate(username, password)?.also {
            showToast(it)
            return
        }

        binding?.also {
            // Remember-me is stored before the request, and with no binding the attempt is
            // dropped.
            activityViewModel.updateRememberMe(it.checkboxRememberMe.isChecked)
        } ?: return

        loginFragmentHolder?.showMainLoadingPanel(this, null)

        CommonHelper.hideKeyboard(activity)

        // Captured now because the token callbacks run later, after updatedTermsError is cleared
        // below.
        var legalType = updatedTermsError?.legal_type
        var program = updatedTermsError?.program
        FirebaseInstanceId.getInstance().instanceId
            .addOnSuccessListener { result ->
                val deviceToken = result.token
                requestLogin(username, password, deviceToken, legalType, program)
            }
            .addOnFailureListener { e ->
                requestLogin(username, password, "", legalType, program)
            }
        // Cleared at once, so any later attempt carries terms only if a new terms error sets them
        // again.
        updatedTermsError = null
    }

    private fun onLoginClicked() {
        binding?.also { bd ->
            tryToLogin(bd.editLogin.text.toString(), bd.editPassword.text.toString())
        }
    }

    private fun requestLogin(
        username: String,
        password: String,
        deviceToken: String,
        touOwner: String? = null,
        program: String? = null,
    ) {
        CommonHelper.hideKeyboard(activity)

        fragmentResumePauseDisposeBag.add(
            activityViewModel.login(username, password, touOwner, program)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { data, error ->
                    error?.apply {
                        // The loading panel is hidden for any error, before the error kind is
                        // checked.
                        loginFragmentHolder?.hideLoadingPanel(this@FragmentLogin)
                        (this as? TOUException)?.apply {
                            message?.also { message ->
                                var obj: DtoUpdatedAgreementResponse? = null
                                try {
                                    obj = Gson().fromJson(message, DtoUpdatedAgreementResponse::class.java)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                                // showError wins. Otherwise suspended == false opens the terms
                                // popup, while true or null falls through to the next checks.
                                if (obj?.showError == true) {
                                    showErrorPopup(obj.error)
                                    return@subscribe
                                } else if (obj?.suspended == false) {
                                    showUpdatedTermsPopup(obj)
                                    return@subscribe
                                }
                            }
                        }
                        // Messages starting with "SR_" are shown without the prefix, e.g.
                        // "SR_Account locked" shows "Account locked".
                        if (this.message?.startsWith("SR_") == true) {
                            val errorMessage = this.message?.substring(3)

                            errorMessage?.also { showToast(it) }
                            return@subscribe
                        }
                        // An HTTP unauthorized response gets the generic login-failed toast
                        // instead of the no-connection dialog.
                        if ((this as? HttpException)?.code() == QuataViaConstants.RESPONSE_CODE_UNAUTHORIZED) {
                            showToast(R.string.login_failed)
                            return@subscribe
                        }
                    }

                    // Reached with no error, or with an error none of the checks above handled.
                    // Only data.success == true counts as a login.
                    if (data?.success == true) {
                        // The loading panel stays up until the constants and push token work in
                        // onSuccessLogin finishes.
                        onSuccessLogin(deviceToken)
                    } else {
                        activityViewModel.sendAnalyticsLoginError(username, error, data?.statusCode, data?.message)
                        error?.printStackTrace()
                        // Logs the failure for analytics, then shows the no-connection dialog for
                        // every unhandled failure.
                        onErrorLogin()
                    }
                })
    }

    private fun onErrorLogin() {
        loginFragmentHolder?.hideLoadingPanel(this)
        fragmentsHolder?.showSingleButtonDialog(
            message = getString(R.string.login_no_connection),
            okButtonTitle = R.string.default_btn_title_ok,
            okListener = { _, _ ->
                //Dismiss
            })
    }

    private fun onSuccessLogin(deviceToken: String) {
        //load config data and save
        fragmentTillDestroyDisposeBag.add(
            activityViewModel.getConstants().subscribeOn(Schedulers.io())
                .map { list ->
                    context?.apply {
                        activityViewModel.saveConstants(list, this)
                    }
                    // zipWith waits for both the constants and the push token update. Whether
                    // either succeeded is ignored: the subscriber moves on to the main screen on
                    // success and on error alike.
                    true
                }.zipWith(activityViewModel.updatePushToken(deviceToken)) { constDone, response ->
                    response.isSuccessful
                }.observeOn(AndroidSchedulers.mainThread())
                .subscribe { response, error ->
                    //login to main
                    loginFragmentHolder?.hideLoadingPanel(this@FragmentLogin)
                    loginFragmentHolder?.onLoggedIn()
                })
    }

    private fun showErrorPopup(message: String) {
        fragmentsHolder?.showSingleButtonDialog(
            message = message,
            okButtonTitle = R.string.btn_ok,
            title = context?.getString(R.string.login_incorrect_sign_in_error_title),
            okListener = { _, _ ->
                //Dismiss
            })
    }

    private fun showUpdatedTermsPopup(dtoError: DtoUpdatedAgreementResponse) {
        // Stored before the context check so the next login sends these terms even if no dialog
        // can be shown.
        updatedTermsError = dtoError
        CommonHelper.hideKeyboard(activity)
        context?.apply {
            var termsDialog: AlertDialog? = null
            val builder = AlertDialog.Builder(this)
            val termsView = ViewUpdatedTerms(
                dtoError.legal_type ?: "", dtoError.legal_label,
                object : ViewUpdatedTerms.AcceptTermsListener {
                    override fun onAcceptTerms() {
                        // Accepting resubmits the current field values; tryToLogin attaches the
                        // stored legal_type and program.
                        onLoginClicked()
                        termsDialog?.dismiss()
                    }

                    override fun onShowTerms() {
                        // "All" is the program passed when the response names none.
                        loginFragmentHolder?.openLegalView(dtoError.legal_type ?: "", dtoError.program ?: "All")
                        // Must be set before dismiss so the dismiss listener keeps
                        // updatedTermsError for onPopBackStack.
                        dialogShouldReShow = true
                        termsDialog?.dismiss()
                    }
                }, this
            )
            builder.setView(termsView)

            termsDialog = builder.create()
            // Any other dismissal, including a tap outside, drops the pending terms.
            termsDialog?.setOnDismissListener { dialog ->
                if (!dialogShouldReShow){
                    updatedTermsError = null
                }
            }
            termsDialog?.setCanceledOnTouchOutside(true)
            termsDialog?.show()

            // Done after show() so the window's attributes exist to copy. For example, 300 dp at
            // density 2.0 becomes a 600 px width.
            val lp = WindowManager.LayoutParams()
            lp.copyFrom(termsDialog?.window?.attributes)
            lp.width = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                TOU_WINDOW_DEFAULT_HEIGHT,
                resources.displayMetrics
            ).toInt()

            termsDialog?.window?.attributes = lp
            termsDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        }
    }

    private var filterDisposable: Disposable? = null
    private fun clearFilterDisposable() {
        CommonHelper.unsubscribeDisposable(filterDisposable)
    }

    override fun onResume() {
        super.onResume()
        // The suggestion stream is subscribed again on each resume, since onPause disposes it.
        subscribeToFilter()
    }

    override fun onPause() {
        super.onPause()
        clearFilterDisposable()
    }

    override fun detachActions() {
        super.detachActions()
        clearFilterDisposable()
    }

    private fun subscribeToFilter() {
        // Drops any earlier subscription so a repeat resume never leaves two streams running.
        clearFilterDisposable()
        filterDisposable = filterSubject
            .subscribeOn(Schedulers.io())
            .onTerminateDetach()
            .sample(FILTER_DELAY_TIME, TimeUnit.MILLISECONDS)
            .map {
                // sample emits on RxJava's computation scheduler, so the login lookup runs off the
                // main thread.
                activityViewModel.getLoginList(it)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                binding?.also { bd ->
                    if (list.isNotEmpty() && bd.editLogin.text.toString() != selectedLogin) {
                        autocompleteAdapter?.clear()
                        // show at most three suggestions
                        autocompleteAdapter?.addAll(list.subList(0, 3.coerceAtMost(list.size)))
                        autocompleteAdapter?.notifyDataSetChanged()
                        bd.editLogin.showDropDown()
                    } else {
                        // No matches, or text equal to the picked login, closes the drop-down.
                        bd.editLogin.dismissDropDown()
                    }
                } ?: return@subscribe
            }, {
                // An error ends this subscription; suggestions resume only after the next onResume
                // subscribes again.
                it.printStackTrace()
            })
    }

    override fun updateAdapterItem(dialogWaitingPosition: Int) {}
    override fun getToolbarTitle() = ""
    override fun buildRecreateBundle(): Bundle? = null

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentLoginBinding {
        return FragmentLoginBinding::inflate
    }

}
