/*
 * Shows a person's contact details as label/value view pairs, setting the text of each pair or
 * hiding it through ViewsUtils.setTextOrHide. The constructor looks up every view, routes the
 * verification controls' clicks to the abstract callbacks and attaches one phone-number watcher to
 * all phone fields. Two fillData overloads read different models. MyIdContactDetails can show
 * either a full set or the address alone. MyWorldContactDetails also shows place of birth.
 * setToastListener and enableJustViewMode only configure the verification views, so they can be
 * called apart from filling.
 */
package com.quatavia.adapter.myidentity

import android.view.View
import android.widget.TextView
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.base.ToastListener
import com.quatavia.models.MyIdContactDetails
import com.quatavia.models.MyWorldContactDetails
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.CountryMap
import com.quatavia.singleton.maps.PreferredContactMap
import com.quatavia.utils.PhoneNumberTextWatcher
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.ViewFieldWithVerification

/**
 * Subclasses supply what happens when the unverified mobile control or the email verification
 * control is tapped.
 */
abstract class MyIdentityContactsDetailsViewHolder(view: View) : BaseViewHolder(view) {
    private val lblHomeAddress: TextView = view.findViewById(R.id.lbl_home_address)
    private val lblHomeAddressVal: TextView = view.findViewById(R.id.lbl_home_address_value)
    private val lblPob: TextView = view.findViewById(R.id.lbl_pob)
    private val lblPobVal: TextView = view.findViewById(R.id.lbl_pob_value)
    private val lblPhoneHome: TextView = view.findViewById(R.id.lbl_phone_home)
    private val lblPhoneHomeVal: TextView = view.findViewById(R.id.lbl_phone_home_value)
    private val lblPhoneWork: TextView = view.findViewById(R.id.lbl_phone_work)
    private val lblPhoneWorkVal: TextView = view.findViewById(R.id.lbl_phone_work_value)
    private val lblPhoneMobile: TextView = view.findViewById(R.id.lbl_phone_mobile)
    private val verificationViewPhoneMobile: ViewFieldWithVerification =
        view.findViewById(R.id.lbl_phone_mobile_value)
    private val verificationViewPhoneMobileNotVerified: ViewFieldWithVerification =
        view.findViewById(R.id.verification_view_phone_mobile_not_verified)
    private val lblEmail: TextView = view.findViewById(R.id.lbl_email)
    private val verificationViewEmail: ViewFieldWithVerification =
        view.findViewById(R.id.lbl_email_value)
    private val lblPreferredMethod: TextView = view.findViewById(R.id.lbl_preferred_contact)
    private val lblPreferredMethodVal: TextView = view.findViewById(R.id.lbl_preferred_contact_value)
    private val lblWebsite: TextView = view.findViewById(R.id.lbl_website)
    private val lblWebsiteVal: TextView = view.findViewById(R.id.lbl_website_value)

    private val phoneNumberTextWatcher = PhoneNumberTextWatcher(false)
    /**
     * These maps turn the stored preferred-method key and the place-of-birth country key into
     * display strings.
     */
    private val preferredMethodMap: ConstantMap = PreferredContactMap.getInstance(view.context)
    private val countriesMap: ConstantMap = CountryMap.getInstance(view.context)

    init {
        // Only the not-verified mobile view gets this listener. The verified mobile view has no
        // click callback set here.
        verificationViewPhoneMobileNotVerified.verifiedClickListener = View.OnClickListener { onMobileVerifiedClick() }
        verificationViewEmail.verifiedClickListener = View.OnClickListener { onEmailVerifiedClick() }

        verificationViewEmail.setVerifiedText(R.string.verified_email)

        // one shared watcher formats all phone number views
        lblPhoneHomeVal.addTextChangedListener(phoneNumberTextWatcher)
        lblPhoneWorkVal.addTextChangedListener(phoneNumberTextWatcher)
        verificationViewPhoneMobile.fieldValueView().addTextChangedListener(phoneNumberTextWatcher)
        verificationViewPhoneMobileNotVerified.fieldValueView()
            .addTextChangedListener(phoneNumberTextWatcher)
        // Place of birth starts hidden. Only the MyWorldContactDetails overload ever fills these
        // views, so they stay hidden for the other model unless that overload shows them.
        ViewsUtils.hideViews(lblPob, lblPobVal)
    }

    /**
     * A null listener is ignored, so any listener already set stays in place. The not-verified
     * mobile view never receives one here.
     */
    fun setToastListener(listener: ToastListener?) {
        listener?.let {
            verificationViewEmail.setToastListener(it)
            verificationViewPhoneMobile.setToastListener(it)
        }
    }

    fun enableJustViewMode() {
        verificationViewPhoneMobile.justViewMode()
        verificationViewEmail.justViewMode()
        verificationViewPhoneMobileNotVerified.justViewMode()
    }

    abstract fun onMobileVerifiedClick()
    abstract fun onEmailVerifiedClick()

    /**
     * Exactly one of the two mobile views ends up visible. The other is set GONE before the chosen
     * one is filled. The final flag passed matches the verification state. For example, isVerified
     * true hides the not-verified view and puts the number into the verified view with true.
     */
    private fun updateMobilePhoneView(info: MyIdContactDetails) {
        if (info.mobilePhone.value.isVerified) {
            verificationViewPhoneMobileNotVerified.visibility = View.GONE
            ViewsUtils.setTextOrHide(
                verificationViewPhoneMobile,
                lblPhoneMobile,
                info.mobilePhone.value.number,
                true
            )
        } else {
            verificationViewPhoneMobile.visibility = View.GONE
            ViewsUtils.setTextOrHide(
                verificationViewPhoneMobileNotVerified,
                lblPhoneMobile,
                info.mobilePhone.value.number,
                false
            )
        }
    }

    /**
     * With isParent false, only the address pair is filled and every other pair is hidden. A null
     * address display string becomes an empty string before it reaches setTextOrHide.
     */
    fun fillData(info: MyIdContactDetails, isParent: Boolean) {
        ViewsUtils.setTextOrHide(
            lblHomeAddressVal,
            lblHomeAddress,
            info.address.value.displayString(lblHomeAddress.context) ?: ""
        )

        if (isParent) {
            ViewsUtils.setTextOrHide(
                lblPhoneHomeVal,
                lblPhoneHome,
                info.homePhone.value.number
            )
            ViewsUtils.setTextOrHide(
                lblPhoneWorkVal,
                lblPhoneWork,
                info.workPhone.value.number
            )

            ViewsUtils.setTextOrHide(
                verificationViewEmail,
                lblEmail,
                info.email.value,
                info.isEmailVerified
            )

            updateMobilePhoneView(info)

            // The stored preferred-method value is translated through preferredMethodMap rather
            // than shown raw.
            ViewsUtils.setTextOrHide(
                lblPreferredMethodVal,
                lblPreferredMethod,
                preferredMethodMap.getStringKeyParam(info.preferredMethod.value)
            )
            ViewsUtils.setTextOrHide(
                lblWebsiteVal,
                lblWebsite,
                info.website
            )
        } else {
            ViewsUtils.hideViews(lblPhoneHomeVal, lblPhoneHome)
            ViewsUtils.hideViews(lblPhoneWorkVal, lblPhoneWork)
            ViewsUtils.hideViews(verificationViewPhoneMobile, lblPhoneMobile)
            // The not-verified mobile view needs its own hide, because the call above covers only
            // the verified view and its label.
            verificationViewPhoneMobileNotVerified.visibility = View.GONE
            ViewsUtils.hideViews(verificationViewEmail, lblEmail)
            ViewsUtils.hideViews(lblPreferredMethodVal, lblPreferredMethod)
            ViewsUtils.hideViews(lblWebsiteVal, lblWebsite)
        }
    }

    /**
     * Here the phones, the email and the place-of-birth key come as plain values. The mobile
     * number and the email are always passed with the verified flag true, so the not-verified
     * mobile view is never used by this overload.
     */
    fun fillData(info: MyWorldContactDetails) {
        ViewsUtils.setTextOrHide(
            lblHomeAddressVal,
            lblHomeAddress,
            info.address.displayString(lblHomeAddress.context) ?: ""
        )
        ViewsUtils.setTextOrHide(
            lblPobVal,
            lblPob,
            countriesMap.getStringKeyParam(info.placeOfBirth)
        )
        ViewsUtils.setTextOrHide(
            lblPhoneHomeVal,
            lblPhoneHome,
            info.homePhone.value
        )
        ViewsUtils.setTextOrHide(
            lblPhoneWorkVal,
            lblPhoneWork,
            info.workPhone.value
        )
        ViewsUtils.setTextOrHide(
            verificationViewPhoneMobile,
            lblPhoneMobile,
            info.mobilePhone.value,
            true
        )
        ViewsUtils.setTextOrHide(verificationViewEmail, lblEmail, info.email, true)
        // Website and preferred method are given empty strings. These rows therefore get whatever
        // setTextOrHide does with an empty value, whatever the model holds.
        ViewsUtils.setTextOrHide(lblWebsiteVal, lblWebsite, "")
        ViewsUtils.setTextOrHide(lblPreferredMethodVal, lblPreferredMethod, "")
    }
}
