/*
 * Shows a field value together with one of two verification indicators. When the value is
 * verified, an image is shown, and tapping it asks a weakly held ToastListener to show the text
 * set by setVerifiedText. When it is not verified, a label is shown whose click runs
 * verifiedClickListener. In justViewMode, setText hides both indicators and returns before showing
 * either one.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.quatavia.R
import com.quatavia.base.ToastListener
import com.quatavia.databinding.ViewFieldWithVerificationBinding
import java.lang.ref.WeakReference

class ViewFieldWithVerification : LinearLayout {
    private val binding: ViewFieldWithVerificationBinding
    private var justView: Boolean = false

    private var verifiedTextRes = R.string.verified_mobile
    /**
     * A non-null value replaces the click handler on lblVerify. The placeholder installed by the
     * constructor stays until then.
     */
    var verifiedClickListener: OnClickListener? = null
        set(value) {
            field = value
            if (value != null) binding.lblVerify.setOnClickListener(value)
        }

    private var weakToastListener: WeakReference<ToastListener>? = null

    constructor(context: Context) : super(context) {
        val inflater = LayoutInflater.from(context)
        binding = ViewFieldWithVerificationBinding.inflate(inflater, this, true)
        // The empty handler makes the label clickable but do nothing until verifiedClickListener
        // is assigned.
        binding.lblVerify.setOnClickListener {}
        // verifiedTextRes is read at tap time, so a later setVerifiedText call affects later taps.
        binding.imgFieldVerified.setOnClickListener { weakToastListener?.get()?.showToast(verifiedTextRes, 0) }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val inflater = LayoutInflater.from(context)
        binding = ViewFieldWithVerificationBinding.inflate(inflater, this, true)
        binding.lblVerify.setOnClickListener {}
        binding.imgFieldVerified.setOnClickListener { weakToastListener?.get()?.showToast(verifiedTextRes, 0) }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        val inflater = LayoutInflater.from(context)
        binding = ViewFieldWithVerificationBinding.inflate(inflater, this, true)
        binding.lblVerify.setOnClickListener {}
        binding.imgFieldVerified.setOnClickListener { weakToastListener?.get()?.showToast(verifiedTextRes, 0) }
    }

    fun setToastListener(listener: ToastListener) {
        weakToastListener = WeakReference(listener)
    }

    fun fieldValueView(): TextView {
        return binding.fieldValue
    }

    /**
     * Both indicators are hidden before the mode check. A null isVerified leaves both hidden, true
     * shows the image, and false shows the verify label.
     */
    fun setText(text: String, isVerified: Boolean?) {
        binding.fieldValue.text = text
        binding.lblVerify.visibility = View.GONE
        binding.imgFieldVerified.visibility = View.GONE
        if (justView) return

        isVerified?.let {
            if (it) {
                binding.imgFieldVerified.visibility = View.VISIBLE
            } else {
                binding.lblVerify.visibility = View.VISIBLE
            }
        }
    }

    /**
     * No method clears justView, so once set, setText never shows an indicator again for this
     * view.
     */
    fun justViewMode() {
        this.justView = true
        binding.lblVerify.visibility = View.GONE
        binding.imgFieldVerified.visibility = View.GONE
    }

    fun setVerifiedText(@StringRes verifiedTextRes: Int) {
        this.verifiedTextRes = verifiedTextRes
    }
}
