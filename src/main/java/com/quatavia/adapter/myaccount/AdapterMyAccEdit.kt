/*
 * Builds the editable "my account" list as a multi-section RecyclerView adapter over one shared
 * MyAccountInfoModel. updateIndexes lays out the rows in a fixed order through a single running
 * SectionIndex counter and records the total row count. Rows can be login, password, payment,
 * linked services, service agreements and legal details, and some appear only when payment flags
 * or list contents allow. Inner view holders read from and write to that same model, and some of
 * them call redraw to rebuild the layout. validate checks the edited model and returns a message
 * together with the position of the section that caused it. Outside listeners are reached only
 * through weak references.
 */
package com.quatavia.adapter.myaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.BaseMultiSectionAdapter
import com.quatavia.adapter.LinkOpenListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.adapter.general.BaseSectionTitleJustTextView
import com.quatavia.adapter.general.BaseViewHolderContent
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.base.ToastListener
import com.quatavia.helpers.numberOnly
import com.quatavia.helpers.profileDisplayDate
import com.quatavia.models.IPayEventListener
import com.quatavia.models.IPayInfo
import com.quatavia.models.MyAccChangePasswordInfo
import com.quatavia.models.MyAccLegalInfo
import com.quatavia.models.MyAccLoginInfo
import com.quatavia.models.MyAccountInfoModel
import com.quatavia.models.ServiceAgreementsListener
import com.quatavia.network.dto.CWAAgreement
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.network.dto.DtoHubDebitService
import com.quatavia.utils.parseSoAAsString
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.Date

class AdapterMyAccEdit(
    val info: MyAccountInfoModel,
    listener: LinkOpenListener,
    iPayListener: IPayEventListener,
    toastListener: ToastListener,
    serviceAgreementsListener: ServiceAgreementsListener
) : BaseMultiSectionAdapterWithoutParams() {
    /**
     * View-type ids passed to onCreateViewHolder. They must stay distinct, because the
     * RecyclerView tells views apart only by these ids. TYPE_SECTION_TITLE is shared by the
     * service-agreement header and the legal header.
     */
    companion object {
        const val TYPE_ACCOUNT = 10
        const val TYPE_PASSWORD = 11
        const val TYPE_IPAY = 15
        const val TYPE_IPAY_SERVICES = 16
        const val TYPE_SECTION_SERVICES = 17
        const val TYPE_SERVICE_AGREEMENT = 18
        const val TYPE_SECTION_TITLE = 13
        const val TYPE_LEGAL_INFO = 14
        const val TYPE_DIVIDER_LEFT = 19
        const val TYPE_DIVIDER_FULL = 20
    }

    /**
     * A weak reference lets the listener be collected while this adapter still exists. Once that
     * happens get() returns null, and every call made through it is skipped.
     */
    val weakListener: WeakReference<LinkOpenListener> = WeakReference(listener)
    val weakIPayListener: WeakReference<IPayEventListener> = WeakReference(iPayListener)
    val weakToastListener: WeakReference<ToastListener> = WeakReference(toastListener)
    val weakServiceAgreementsListener: WeakReference<ServiceAgreementsListener> = WeakReference(serviceAgreementsListener)

    /**
     * The first argument is only a starting value. updateIndexes passes each of these indexes
     * through setWithUpdate with the shared counter.
     */
    var loginIndex = SectionIndex(0, TYPE_ACCOUNT)
    var changePasswordIndex = SectionIndex(1, TYPE_PASSWORD)
    var ipayIndex = SectionIndex(2, TYPE_IPAY)
    /**
     * The header row of this section uses TYPE_SECTION_SERVICES, so it is drawn by
     * IPayServicesSectionViewHolder, and its items use TYPE_IPAY_SERVICES.
     */
    var ipayLinkedServices = SectionIndex(
        3, TYPE_SECTION_SERVICES,
        titleResId = R.string.profile_my_acc_i_pay_linked_service_title,
        itemType = TYPE_IPAY_SERVICES
    )
    var serviceAgreementsIndex = SectionIndex(
        4, TYPE_SECTION_TITLE,
        titleResId = R.string.profile_my_acc_service_agreements_title,
        itemType = TYPE_SERVICE_AGREEMENT
    )
    var legalDetailsIndex = SectionIndex(
        5, TYPE_SECTION_TITLE,
        titleResId = R.string.profile_my_acc_legal,
        itemType = TYPE_LEGAL_INFO
    )

    /**
     * One dividerIndex is passed to every setWithUpdate call, so the order of the calls below is
     * the order of the rows. Callers must clear sectionMap first, as redraw does, and the init
     * block runs this once at construction.
     */
    private fun updateIndexes() {
        val dividerIndex = SectionIndex(0)
        //Login info (Email address)
        loginIndex.setWithUpdate(dividerIndex, sectionMap)
        //Change Password
        changePasswordIndex.setWithUpdate(dividerIndex, sectionMap)

        //hubDebit me & Saved Payment Method
        if (info.ipayInfo.isHubdebitServicesEnabled || info.ipayInfo.isPaymentSaved) {
            // The payment row appears only when hub debit services are enabled or a payment is
            // saved. Linked services are then added only when a payment is saved or the agreement
            // is checked, which is why IPayViewHolder.onAgreementChecked calls redraw.
            ipayIndex.setWithUpdate(dividerIndex, sectionMap)
            if (info.ipayInfo.isPaymentSaved || info.ipayInfo.iPayAgreementChecked) {
                info.ipayInfo.services?.let { updateIndexes(dividerIndex, ipayLinkedServices, it) }
            }
        }

        // With no agreements, neither the header nor any agreement rows are added.
        val serviceAgreementsCount = info.serviceAgreement.getAgreements().size
        if (serviceAgreementsCount > 0) {
            serviceAgreementsIndex.setWithUpdate(dividerIndex, sectionMap)
            // Each agreement gets its own SectionIndex holding the agreement as titleItem.
            // ServiceAgreementViewHolder.getItem later finds that object through sectionMap by
            // position.
            info.serviceAgreement.getAgreements().forEachIndexed { index, fileUrl ->
                val localIndex = SectionIndex(titleItemType = TYPE_SERVICE_AGREEMENT, titleItem = fileUrl)
                localIndex.setWithUpdate(dividerIndex, sectionMap)
                // Every agreement except the last is followed by a left-margin divider, and the
                // last one by a full divider. For 3 agreements the rows are: item, left, item,
                // left, item, full.
                if (index < serviceAgreementsCount - 1) {
                    SectionIndex(titleItemType = TYPE_DIVIDER_LEFT).setWithUpdate(dividerIndex, sectionMap)
                } else {
                    SectionIndex(titleItemType = TYPE_DIVIDER_FULL).setWithUpdate(dividerIndex, sectionMap)
                }
            }
        }

        //Legal details
        updateIndexes(dividerIndex, legalDetailsIndex, info.legalInfoList)

        // The value the counter has reached after every section is registered becomes the
        // adapter's item count.
        itemsSize = dividerIndex.value()
    }

    /**
     * Returns TYPE_ACCOUNT for every position, whatever the argument.
     */
    override fun getDefaultItemType(position: Int): Int {
        return TYPE_ACCOUNT
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Every branch of the when below assigns holder, so it is always set before it is
        // returned.
        lateinit var holder: RecyclerView.ViewHolder
        when (viewType) {
            TYPE_ACCOUNT -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_my_acc_account_edit, parent, false)
                }
                holder = LoginViewHolder(view)
            }
            TYPE_PASSWORD -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_my_acc_password, parent, false)
                }
                holder = PasswordViewHolder(view)
            }
            TYPE_SECTION_TITLE -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_details_section_title, parent, false)
                }
                holder = SectionTitleHolder(view)
            }
            TYPE_LEGAL_INFO -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_my_acc_legal_item, parent, false)
                }
                holder = LegalInfoHolder(view)
            }
            TYPE_IPAY -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_my_acc_ipay_edit, parent, false)
                }
                holder = IPayViewHolder(view, parent.context)
            }
            TYPE_IPAY_SERVICES -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_my_acc_linked_services, parent, false)
                }
                holder = IPayServicesViewHolder(view, parent.context)
            }
            TYPE_SERVICE_AGREEMENT -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_my_acc_service_agreement, parent, false)
                }
                holder = ServiceAgreementViewHolder(view, parent.context)
            }
            TYPE_SECTION_SERVICES -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_content_with_label_and_divider, parent, false)
                }
                holder = IPayServicesSectionViewHolder(view, parent.context)
            }
            TYPE_DIVIDER_LEFT -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_divider_start_marging, parent, false)
                }
                // DefaultDividerHolder is an inner class of BaseMultiSectionAdapter, so it is
                // created through this adapter cast to that type.
                holder = (this as BaseMultiSectionAdapter).DefaultDividerHolder(view)
            }
            TYPE_DIVIDER_FULL -> {
                val view = LayoutInflater.from(parent.context).run {
                    inflate(R.layout.list_item_divider_big_top, parent, false)
                }
                holder = (this as BaseMultiSectionAdapter).DefaultDividerHolder(view)
            }
            else -> {
                // Any type not listed above is left to the base adapter.
                holder = super.onCreateViewHolder(parent, viewType)
            }
        }

        return holder
    }

    /**
     * The info parameter shadows the adapter's own info property. Login and password problems are
     * collected into vi, while the first payment problem found returns a new ValidationInfo
     * straight away. Every payment message points at ipayIndex, and if the payment status flag is
     * off, only the login and password checks are returned.
     */
    fun validate(info: MyAccountInfoModel, context: Context): ValidationInfo {
        val vi = ValidationInfo()

        //Validate Login Email address
        if (info.loginInfo.email.isBlank()) {
            val msg = context.getString(R.string.validation_enter_valid_email)
            vi.update(msg, loginIndex.value())
        }

        //Validate Change password info
        if (info.changePasswordInfo.status) {
            if (info.changePasswordInfo.current.isBlank()) {
                val msg = context.getString(R.string.profile_my_acc_validation_current_password)
                vi.update(msg, changePasswordIndex.value())
            }

            if (info.changePasswordInfo.new.isBlank()) {
                val msg = context.getString(R.string.profile_my_acc_validation_new_password)
                vi.update(msg, changePasswordIndex.value())
            }

            if (!info.changePasswordInfo.isConfirmMatch()) {
                val msg = context.getString(R.string.profile_my_acc_validation_password_confirm)
                vi.update(msg, changePasswordIndex.value())
            }
        }

        //Payment section
        if (!info.ipayInfo.status) return vi

        // Both flags on means an existing saved method is being edited. Here the check is only
        // whether a field that used to hold a value has been cleared, not whether the new values
        // are complete.
        if (info.ipayInfo.isHubdebitServicesEnabled && info.ipayInfo.isPaymentSaved) {
            //Validate saved payment methods
            val serviceName = info.ipayInfo.services?.firstOrNull()?.name ?: ""
            // && binds tighter than ||, so this reads as (name changed and now empty) or (number
            // changed and now empty). For example, a saved name "A" with the current name "" is an
            // error, while a saved "" with a current "" is not.
            val isCardChangedError = (info.ipayInfo.creditCardName != info.savedIPayInfo.creditCardName)
                    && info.ipayInfo.creditCardName.isEmpty()
                    || (info.ipayInfo.creditCardNumber != info.savedIPayInfo.creditCardNumber)
                    && info.ipayInfo.creditCardNumber.isEmpty()
            if (isCardChangedError) {
                val msg = context.getString(
                    R.string.profile_my_acc_validation_ipay_changed_saved_card,
                    serviceName
                )
                // The card message takes precedence over the bank message. The name of the first
                // linked service, or "" when there is none, is filled into the string.
                return ValidationInfo(msg, ipayIndex.value())
            } else if ((info.ipayInfo.bankName != info.savedIPayInfo.bankName)
                && info.ipayInfo.bankName.isEmpty()
                || (info.ipayInfo.bankBranch != info.savedIPayInfo.bankBranch)
                && info.ipayInfo.bankBranch.isEmpty()
                || (info.ipayInfo.bankBranchNumber != info.savedIPayInfo.bankBranchNumber)
                && info.ipayInfo.bankBranchNumber.isEmpty()
                || (info.ipayInfo.bankAccNumber != info.savedIPayInfo.bankAccNumber)
                && info.ipayInfo.bankAccNumber.isEmpty()
                || isCardChangedError
            ) {
                val msg = context.getString(
                    R.string.profile_my_acc_validation_ipay_changed_saved_bank,
                    serviceName
                )
                return ValidationInfo(msg, ipayIndex.value())
            }
        } else if (info.ipayInfo.creditCardEnabled) {
            //Validate credit card info
            if (info.ipayInfo.creditCardName.isEmpty()) {
                // Card fields are checked in order, and only the first failure is reported.
                val msg = context.getString(R.string.profile_my_acc_validation_ipay_cc_name)
                return ValidationInfo(msg, ipayIndex.value())
            } else if (info.ipayInfo.creditCardNumber.isEmpty()) {
                val msg = context.getString(R.string.profile_my_acc_validation_ipay_cc_number_empty)
                return ValidationInfo(msg, ipayIndex.value())
            } else if (info.ipayInfo.creditCardNumber.numberOnly().length < 16) {
                val msg =
                    context.getString(R.string.profile_my_acc_validation_ipay_cc_number_invalid)
                return ValidationInfo(msg, ipayIndex.value())
            } else {
                //Expiry month and year validation
                val nowYear = Calendar.getInstance()[Calendar.YEAR]
                // Calendar.MONTH is zero-based (January is 0) while inputMonth runs 1..12. So in
                // March nowMonth is 2: a card for month 2 of this year fails, and month 3 passes.
                val nowMonth = Calendar.getInstance()[Calendar.MONTH]

                // An empty month or year becomes 0, and 0 then fails the range checks below.
                val inputMonth = if (info.ipayInfo.creditCardExpiryMonth.isEmpty()) 0
                else info.ipayInfo.creditCardExpiryMonth.toInt()
                val inputYear = if (info.ipayInfo.creditCardExpiryYear.isEmpty()) 0
                else info.ipayInfo.creditCardExpiryYear.toInt()

                val invalidError = context.getString(R.string.profile_my_acc_validation_ipay_cc_expiry_invalid)
                if (inputMonth !in 1..12) {
                    return ValidationInfo(invalidError, ipayIndex.value())
                }
                // The year must fall within ten years from now, both ends included. If the current
                // year is Y, years Y through Y+10 pass.
                if (inputYear !in nowYear..(nowYear + 10)) {
                    return ValidationInfo(invalidError, ipayIndex.value())
                }
                if (inputYear == nowYear && inputMonth <= nowMonth) {
                    return ValidationInfo(invalidError, ipayIndex.value())
                }

                // Even a valid card is rejected when no linked service has been switched on
                // through changeServiceState.
                if (info.ipayInfo.changedServices.isEmpty()) {
                    val msg = context.getString(R.string.profile_my_acc_validation_ipay_services)
                    return ValidationInfo(msg, ipayIndex.value())
                }
            }
        } else if (info.ipayInfo.bankAccEnabled) {
            //Validate bank info
            if (info.ipayInfo.bankName.isEmpty()) {
                val msg = context.getString(R.string.profile_my_acc_validation_ipay_bank_name)
                return ValidationInfo(msg, ipayIndex.value())
            } else if (info.ipayInfo.bankBranch.isEmpty()) {
                val msg = context.getString(R.string.profile_my_acc_validation_ipay_bank_branch)
                return ValidationInfo(msg, ipayIndex.value())
            } else if (info.ipayInfo.bankBranchNumber.isEmpty()) {
                val msg = context.getString(R.string.profile_my_acc_validation_ipay_bank_bsb)
                return ValidationInfo(msg, ipayIndex.value())
            } else if (info.ipayInfo.bankAccNumber.isEmpty()) {
                val msg =
                    context.getString(R.string.profile_my_acc_validation_ipay_bank_acc_number)
                return ValidationInfo(msg, ipayIndex.value())
            } else if (info.ipayInfo.changedServices.isEmpty()) {
                val msg = context.getString(R.string.profile_my_acc_validation_ipay_services)
                return ValidationInfo(msg, ipayIndex.value())
            }
        } else if (!info.ipayInfo.creditCardEnabled && !info.ipayInfo.bankAccEnabled
            && (info.ipayInfo.isHubdebitServicesEnabled || info.ipayInfo.isPaymentSaved)
        ) {
            //Show error when user disabled all payment methods
            val msg = context.getString(R.string.profile_my_acc_validation_ipay_no_methods)
            // Reached when both card and bank are turned off while payment was in use.
            return ValidationInfo(msg, ipayIndex.value())
        }

        return vi
    }

    /**
     * The map is cleared before rebuilding so entries from the previous layout do not remain.
     * notifyDataSetChanged rebinds every row, because positions may have shifted.
     */
    fun redraw() {
        sectionMap.clear()
        updateIndexes()

        notifyDataSetChanged()
    }

    //region Holders

    //Profile details - My account - Section title
    inner class SectionTitleHolder(holderView: View) : BaseSectionTitleJustTextView(holderView) {
        /**
         * Gives the base title holder the adapter's live map, so titles resolve against the
         * current layout.
         */
        override fun getSectionMap(): HashMap<Int, SectionIndex>
            = this@AdapterMyAccEdit.sectionMap
    }

    //Profile details - My account - Login
    inner class LoginViewHolder(holderView: View) : MyAccLoginEditViewHolder(holderView) {
        /**
         * A getter rather than a stored value, so the holder always edits the adapter's current
         * loginInfo.
         */
        override val info: MyAccLoginInfo
            get() = this@AdapterMyAccEdit.info.loginInfo
    }

    //Profile details - My account - Change Password
    inner class PasswordViewHolder(holderView: View) : MyAccChangePasswordViewHolder(holderView) {
        /**
         * Read through a getter, so edits land in the same changePasswordInfo that validate
         * checks.
         */
        override val info: MyAccChangePasswordInfo
            get() = this@AdapterMyAccEdit.info.changePasswordInfo
    }

    //Profile details - My account - legal info item
    inner class LegalInfoHolder(holderView: View) : MyAccLegalItemViewHolder(holderView) {
        /**
         * Returns null when the item at that position is not a MyAccLegalInfo, and a click on such
         * a row is then ignored.
         */
        override fun getItem(position: Int): MyAccLegalInfo? {
            return legalDetailsIndex.getItem(position) as? MyAccLegalInfo
        }

        override fun onTitleClicked(position: Int) {
            getItem(position)?.let { weakListener.get()?.openLink(it.link) }
        }
    }

    //Profile details - My account - hubDebit & saved payment methods
    inner class IPayViewHolder(holderView: View, context: Context) :
        MyAccountIPayEditViewHolder(holderView, context) {
        /**
         * Checking the agreement can add or remove the linked-services rows in updateIndexes, so
         * the layout is rebuilt.
         */
        override fun onAgreementChecked() {
            redraw()
        }

        /**
         * The base handling runs first, then the payment info is reset and the rows are rebuilt.
         * Rebuilding is needed because the payment flags decide which rows exist.
         */
        override fun onTitleSwitchClicked() {
            super.onTitleSwitchClicked()
            this@AdapterMyAccEdit.info.resetIpayInfo()
            redraw()
        }

        override fun onIpayAgreementClicked() {
            weakIPayListener.get()?.showIPayAgreement()
        }

        override val info: IPayInfo
            get() = this@AdapterMyAccEdit.info.ipayInfo
    }

    //Profile details - My account - hubDebit & saved payment methods linked services
    inner class IPayServicesViewHolder(
        holderView: View, context: Context
    ) : MyAccountIPayServicesViewHolder(holderView, context) {

        /**
         * Besides returning the item, this sets the row's look: the last row of the section hides
         * its bottom divider, and edit state is shown only for DtoHubDebitService items.
         */
        override fun getItem(position: Int): DtoHubDebitService? {
            if (ipayLinkedServices.isLastItem(position)) setLastElementState() //Hide bottom divider.
            val item = ipayLinkedServices.getItem(position)
            if (item is DtoHubDebitService) {
                setEditState() //Show switch on/off button
                return item
            }

            return null
        }

        override fun openLink(link: String) {
            weakListener.get()?.openLink(link)
        }

        /**
         * A switch turned on adds the parsed businessId to changedServices, and turned off removes
         * it. If the businessId is null, or parsing gives null, nothing changes.
         */
        override fun changeServiceState(service: DtoHubDebitService, state: Boolean) {
            service.businessId?.let {
                it.parseSoAAsString()?.let { businessId ->
                    if (state)
                        this@AdapterMyAccEdit.info.ipayInfo.changedServices.add(businessId)
                    else this@AdapterMyAccEdit.info.ipayInfo.changedServices.remove(businessId)
                }
            }
        }

        override fun showToast(messageRes: Int) {
            weakToastListener.get()?.showToast(messageRes)
        }
    }

    //Profile details - My account - hubDebit & saved payment methods - linked services title
    inner class IPayServicesSectionViewHolder(
        holderView: View,
        val context: Context
    ) : BaseViewHolderContent(holderView) {
        /**
         * The divider is hidden and both texts are fixed strings, so position is not used.
         */
        override fun update(position: Int) {
            viewDivider.visibility = View.GONE
            txtLabel.text = context.getString(R.string.profile_my_acc_i_pay_linked_service_title)
            txtContent.text = context.getString(R.string.profile_my_acc_i_pay_linked_service_text)
        }
    }

    //Profile details - My account - Sign saved service agreements
    inner class ServiceAgreementViewHolder(
        holderView: View,
        context: Context
    ) : MyAccountServiceAgreementViewHolder(holderView, context) {

        /**
         * Agreement rows in this adapter are always shown in edit mode from the moment they are
         * created.
         */
        init {
            //Start in edit state
            enableEditMode()
        }

        /**
         * The lookup goes through the entry that updateIndexes made for each agreement. A position
         * with no entry gives null.
         */
        override fun getItem(position: Int): Any? {
            val index = this@AdapterMyAccEdit.sectionMap[position]
            return index?.getItem(position)
        }

        override fun showToast(messageRes: Int) {
            weakToastListener.get()?.showToast(messageRes)
        }

        override fun onDisclaimerClicked() {
            // If the row at bindingAdapterPosition is not a DtoDisclaimerServicesChildren, for
            // example because the position is no longer bound, nothing is opened.
            val cwaPdf = getItem(bindingAdapterPosition) as? DtoDisclaimerServicesChildren ?: return
            weakServiceAgreementsListener.get()?.openDisclaimerForm(cwaPdf, this@AdapterMyAccEdit.info.member.id)
        }

        override fun openCwaPdf(pdfPath: String) {
            weakServiceAgreementsListener.get()?.openPdfLink(pdfPath)
        }

        /**
         * The model object is changed in place: it is marked signed and given today's display
         * date, then passed to updateCWAAgreement. Objects that are not a CWAAgreement are left
         * alone.
         */
        override fun setAsSigned(adapterPosition: Int) {
            val index = this@AdapterMyAccEdit.sectionMap[adapterPosition] ?: return
            val agreementObj = index.getItem(adapterPosition) ?: return
            if(agreementObj is CWAAgreement) {
                agreementObj.signed = true
                agreementObj.signedAt = Date().profileDisplayDate()
                updateCWAAgreement(agreementObj)
            }
        }
    }
    //endregion

    init {
        // Kotlin runs init blocks and property initializers in the order they appear. This block
        // comes after every index property, so those properties are set before updateIndexes uses
        // them.
        updateIndexes()
    }
}
