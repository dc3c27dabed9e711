package com.quatavia.verification.fragments.mobile

import android.app.Activity
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import com.quatavia.R
import com.quatavia.databinding.FragmentMobileVerifyLaterBinding
import com.quatavia.verification.ActivityVerification
import com.quatavia.verification.fragments.BaseVerificationsFragment
import java.util.Locale

class FragmentMobileVerifyLater : BaseVerificationsFragment<FragmentMobileVerifyLaterBinding>(),
        ActivityVerification.ToolbarRightButtonOwner {

    override fun getToolbarTitle(): String {
        return "";
    }

    override fun getRightButtonTextId(): Int? {
        return null
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        initViews()
    }

    /**
     * Continue and back both finish with RESULT_OK, so putting verification off is not reported as
     * a cancel.
     */
    private fun initViews() {
        binding?.btnContinue?.setOnClickListener {
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        val txt: Spannable = SpannableString(getText(R.string.verify_mobile_later_content))
        val txtToHighlight: CharSequence = getText(R.string.verify_mobile_now)
        // The match is case-insensitive, so the highlight still lands when the two strings differ
        // only in case; both sides are lowercased with the same locale.
        val start: Int = txt.toString().lowercase(Locale.getDefault())
                .indexOf(txtToHighlight.toString().lowercase(Locale.getDefault()))
        // If the phrase is not found, the content keeps its layout text and no span is set.
        if (start < 0)
            return

        // The span runs from start for the highlight's length, which assumes lowercasing did not
        // change the text's length before the match.
        txt.setSpan(
                ForegroundColorSpan(
                        ResourcesCompat.getColor(
                                resources,
                                R.color.colorAccentHH,
                                null
                        )
                ),
                start,
                start + txtToHighlight.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding?.txtVerifyContent?.setText(txt);
    }

    override fun isReadyToCloseOnBackPress(): Boolean {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
        return false
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileVerifyLaterBinding =
            FragmentMobileVerifyLaterBinding::inflate

    override fun buildRecreateBundle(): Bundle? {
        return null;
    }
}
