/*
 * Binds a read-only login row: the login name, the email and an email-verified icon, all read from
 * the subclass's info. update(position) ignores the position and rebinds from the abstract info.
 * Tapping the icon asks the subclass's toastListener to show a message.
 */
package com.quatavia.adapter.myaccount

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.base.ToastListener
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.MyAccLoginInfo

abstract class MyAccLoginDetailsViewHolder(view: View) : BaseViewHolder(view) {
    private val txtUsername = view.findViewById<TextView>(R.id.txt_login)
    private val txtEmail = view.findViewById<TextView>(R.id.txt_email)
    private val imgVerifiedIcon = view.findViewById<ImageView>(R.id.img_field_verified)

    /**
     * toastListener is read on each tap, so when it is null the tap does nothing.
     */
    private val verifiedIconListener = View.OnClickListener {
        toastListener?.showToast(R.string.verified_email)
    }

    init {
        imgVerifiedIcon.setOnClickListener(verifiedIconListener)
    }

    override fun update(position: Int) {
        update(info)
    }

    fun update(info: MyAccLoginInfo) {
        txtUsername.text = info.login
        txtEmail.text = info.email
        // The icon and emailConfirmed are handed to CommonHelper.updateViewVisibility.
        CommonHelper.updateViewVisibility(imgVerifiedIcon, info.emailConfirmed)
    }

    abstract val info: MyAccLoginInfo

    abstract val toastListener: ToastListener?

}
