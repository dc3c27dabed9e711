package com.quatavia.verification.fragments.mobile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.quatavia.databinding.FragmentMobileVerifyCompleteBinding
import com.quatavia.verification.ActivityVerification
import com.quatavia.verification.fragments.BaseVerificationsFragment

/**
 * Final step; both the continue button and back press end the flow as a success.
 */
class FragmentMobileVerifyComplete : BaseVerificationsFragment<FragmentMobileVerifyCompleteBinding>(),
        ActivityVerification.ToolbarRightButtonOwner {

    override fun getToolbarTitle(): String {
        return "";
    }

    override fun getRightButtonTextId(): Int? {
        return null
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        binding?.btnContinue?.setOnClickListener {
            fragmentsHolder?.finishWithSuccess()
        }
    }

    /**
     * Finishing with success replaces the normal back behaviour; false stops the default close.
     */
    override fun isReadyToCloseOnBackPress(): Boolean {
        fragmentsHolder?.finishWithSuccess()
        return false
    }

    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentMobileVerifyCompleteBinding =
            FragmentMobileVerifyCompleteBinding::inflate

    override fun buildRecreateBundle(): Bundle? {
        return null;
    }
}
