/*
 * Shows a legal agreement chosen by type and program. parseBundle reads both values.
 * refreshAfterBundle then sets up the toolbar, starts the download through the view model and
 * recolors the status bar. The response's HTML content is rendered in a WebView along with its
 * title and revision date. The status bar color in place before opening is kept in a field and put
 * back when a back press closes the screen.
 */
package com.quatavia.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.res.ResourcesCompat
import com.quatavia.R
import com.quatavia.databinding.FragmentSimpleWebviewBinding
import com.quatavia.network.dto.DtoLegalAgreement
import java.text.DateFormat
import java.util.Locale

class FragmentSimpleWebView : BaseLoginActivityFragment<FragmentSimpleWebviewBinding>() {

    private var savedStatusBarColor: Int = 0
    /**
     * Both lateinit values must be set by parseBundle before loadLegalAgreement reads them.
     */
    private lateinit var legalType: String
    private lateinit var program: String

    /**
     * Long-style date formatter with English month names, used for the revision date whatever the
     * device locale.
     */
    private val dFormatOut = DateFormat.getDateInstance(DateFormat.LONG, Locale.ENGLISH)

    companion object {
        private const val LEGAL_TYPE = "legal_type"
        private const val LEGAL_PROGRAM = "legal_program"

        fun buildBundle(legalType: String, program: String): Bundle {
            return Bundle().also {
                it.putString(LEGAL_TYPE, legalType)
                it.putString(LEGAL_PROGRAM, program)
            }
        }
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentSimpleWebviewBinding
        = { inflater, parent, attachToParent ->
            FragmentSimpleWebviewBinding.inflate(inflater, parent, attachToParent)
        }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        bundle?.let {
            // Missing keys fall back to "TOU" and "All", while a null bundle leaves both fields
            // unset.
            legalType = it.getString(LEGAL_TYPE, "TOU")
            program = it.getString(LEGAL_PROGRAM, "All")
        }
    }

    override fun isReadyToCloseOnBackPress(): Boolean {
        // Always allows closing, after restoring the color saved in refreshAfterBundle.
        changeStatusBarColor(savedStatusBarColor)
        return true
    }

    override fun buildRecreateBundle(): Bundle? {
        return null
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        configureActionBar()
        loadLegalAgreement()
        activity?.window?.let { window ->
            savedStatusBarColor = window.statusBarColor
            changeStatusBarColor(ResourcesCompat.getColor(resources, R.color.colorAccentHH, null))
        }
    }

    override fun getToolbarTitle(): String {
        return ""
    }

    private fun configureActionBar() {
        val binding = this.binding ?: return
        val activity = this.activity ?: return
        // Outside an AppCompatActivity, neither the toolbar nor the back button listener is set.
        if (activity is AppCompatActivity) {
            activity.setSupportActionBar(binding.toolbar)
            binding.backToLogin.setOnClickListener {
                goBack()
            }
        }
    }

    private fun changeStatusBarColor(color: Int) {
        activity?.window?.let { window ->
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.statusBarColor = color
        }
    }

    private fun loadLegalAgreement() {
        fragmentsHolder?.showMainLoadingPanel(this)
        fragmentResumePauseDisposeBag.add(
            activityViewModel
                .loadLegalAgreement(legalType, program)
                .onTerminateDetach()
                .subscribe({ response ->
                    fragmentsHolder?.hideLoadingPanel(this)
                    // An unsuccessful response or an empty body hides the panel but leaves the
                    // content empty, without a toast.
                    if (response.isSuccessful && null != response.body()) {
                        response.body()?.let { updateLegalAgreement(it) }
                    }
                }, {
                    it.printStackTrace()
                    onErrorOccurred()
                })
        )
    }

    private fun updateLegalAgreement(model: DtoLegalAgreement) {
        val binding = binding ?: return
        binding.legalDocTitle.text = model.document_title
        // Without an updated date, the revision label keeps its layout text.
        if (null != model.updated_date) {
            binding.legalDocUpdateDate.text =
                getString(R.string.login_agreement_revision_date, dFormatOut.format(model.updated_date))
        }
        // Content is loaded as UTF-8 HTML with no base URL.
        binding.simpleWebview.loadDataWithBaseURL(null, model.content, "text/html", "utf-8", null)
    }

    private fun onErrorOccurred() {
        fragmentsHolder?.hideLoadingPanel(this)
        showToast(R.string.server_error)
    }
}
