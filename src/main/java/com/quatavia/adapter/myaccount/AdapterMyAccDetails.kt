/*
 * Builds a sectioned RecyclerView list of a member's account details: login, password, an optional
 * iPay block with linked services, service agreements separated by dividers, and legal links.
 * updateIndexes walks the sections in display order, registering each in the inherited sectionMap
 * and advancing one shared SectionIndex counter whose final value becomes itemsSize.
 * onCreateViewHolder maps each view type to an inner holder, and the holders read their rows back
 * through a SectionIndex or sectionMap by adapter position. Click and toast events go out through
 * weakly held listeners. Call redraw after the model changes to rebuild the layout.
 */
package com.quatavia.adapter.myaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.LinkOpenListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.adapter.general.BaseSectionTitleJustTextView
import com.quatavia.adapter.general.BaseViewHolderContent
import com.quatavia.base.ToastListener
import com.quatavia.models.IPayEventListener
import com.quatavia.models.IPayInfo
import com.quatavia.models.MyAccChangePasswordInfo
import com.quatavia.models.MyAccLegalInfo
import com.quatavia.models.MyAccLoginInfo
import com.quatavia.models.MyAccountInfoModel
import com.quatavia.models.ServiceAgreementsListener
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.network.dto.DtoHubDebitService
import com.quatavia.views.TitleSwitchListener

import java.lang.ref.WeakReference
import java.util.HashMap

class AdapterMyAccDetails(
    val info: MyAccountInfoModel,
    listener: LinkOpenListener,
    iPayListener: IPayEventListener,
    serviceAgreementsListener: ServiceAgreementsListener,
    toastListener: ToastListener,
    titleSwitchListener: TitleSwitchListener? = null
) : BaseMultiSectionAdapterWithoutParams() {

    /**
     * Listeners are held through weak references so the adapter does not keep them reachable;
     * every callback goes through get()?. and silently does nothing once the referent has been
     * collected.
     */
    val weakListener = WeakReference<LinkOpenListener>(listener)
    val weakIPayListener = WeakReference<IPayEventListener>(iPayListener)
    val weakSwitchListener = WeakReference<TitleSwitchListener?>(titleSwitchListener)
    val weakToastListener = WeakReference<ToastListener>(toastListener)
    val weakServiceAgreementsListener = WeakReference<ServiceAgreementsListener>(serviceAgreementsListener)

    /**
     * The first argument is a starting position; updateIndexes passes each section through
     * setWithUpdate with the running counter on every build.
     */
    var loginIndex = SectionIndex(0, TYPE_ACCOUNT)
    var identifiersIndex = SectionIndex(1, TYPE_PASSWORD)
    var ipayIndex = SectionIndex(3, TYPE_IPAY)
    /**
     * Unlike the other sections, this one uses TYPE_SECTION_SERVICES for its header and
     * TYPE_IPAY_SERVICES as the view type of its rows.
     */
    var ipayLinkedServices = SectionIndex(
        4, TYPE_SECTION_SERVICES, R.string.profile_my_acc_i_pay_linked_service_title, itemType = TYPE_IPAY_SERVICES
    )
    var serviceAgreementsIndex = SectionIndex(
        5,
        TYPE_SECTION_TITLE,
        R.string.profile_my_acc_service_agreements_title,
        itemType = TYPE_SERVICE_AGREEMENT
    )
    var legalDetailsIndex = SectionIndex(
        6,
        TYPE_SECTION_TITLE,
        R.string.profile_my_acc_legal,
        itemType = TYPE_LEGAL_INFO
    )

    init {
        updateIndexes()
    }

    /**
     * Clearing sectionMap first keeps entries for sections that are now hidden, such as an iPay
     * block whose flags were switched off, from surviving the rebuild. notifyDataSetChanged then
     * rebinds every row against the new map and itemsSize.
     */
    fun redraw() {
        sectionMap.clear()
        updateIndexes()
        notifyDataSetChanged()
    }

    private fun updateIndexes() {
        // One counter threads through every setWithUpdate and updateIndexes call, so the order of
        // the calls below is the on-screen order.
        val index = SectionIndex(0)

        loginIndex.setWithUpdate(index, sectionMap)
        identifiersIndex.setWithUpdate(index, sectionMap)

        // The iPay block appears if either flag is set, but its linked services are added only
        // when a payment is saved and services is not null.
        if (info.ipayInfo.isHubdebitServicesEnabled || info.ipayInfo.isPaymentSaved) {
            ipayIndex.setWithUpdate(index, sectionMap)
            if (info.ipayInfo.isPaymentSaved) {
                val services = info.ipayInfo.services
                if (services != null) {
                    updateIndexes(index, ipayLinkedServices, services)
                }
            }
        }

        // With three agreements the rows are: title, agreement, left divider, agreement, left
        // divider, agreement, full divider. The last agreement gets the full divider instead of a
        // left one, and with zero agreements the title is skipped too.
        val agreementsCnt = info.serviceAgreement.getAgreements().size
        if (agreementsCnt > 0) {
            serviceAgreementsIndex.setWithUpdate(index, sectionMap)

            for ((i, serviceAgreement) in info.serviceAgreement.getAgreements().withIndex()) {
                // Each agreement gets its own single-row SectionIndex carrying the agreement as
                // titleItem; ServiceAgreementViewHolder later finds it through sectionMap.
                SectionIndex(0, TYPE_SERVICE_AGREEMENT, titleItem = serviceAgreement)
                    .setWithUpdate(index, sectionMap)

                if (i < agreementsCnt - 1) {
                    SectionIndex(0, TYPE_DIVIDER_LEFT)
                        .setWithUpdate(index, sectionMap)
                } else {
                    SectionIndex(0, TYPE_DIVIDER_FULL)
                        .setWithUpdate(index, sectionMap)
                }
            }
        }
        // Legal links always come last. The counter's final value then becomes the adapter's row
        // count.
        updateIndexes(index, legalDetailsIndex, info.legalInfoList)
        itemsSize = index.value()
    }

    /**
     * Gives the base title holder this adapter's sectionMap, so it can find the section for its
     * position.
     */
    inner class SectionTitleHolder(holderView: View) : BaseSectionTitleJustTextView(holderView) {
        override fun getSectionMap(): HashMap<Int, SectionIndex> {
            return this@AdapterMyAccDetails.sectionMap
        }
    }

    inner class LegalInfoHolder(holderView: View) : MyAccLegalItemViewHolder(holderView) {
        override fun onTitleClicked(position: Int) {
            // Clicks on rows whose item is not a MyAccLegalInfo are ignored.
            val item = getItem(position) ?: return
            weakListener.get()?.openLink(item.link)
        }

        override fun getItem(position: Int): MyAccLegalInfo? {
            return legalDetailsIndex.getItem(position) as? MyAccLegalInfo
        }
    }

    inner class LoginViewHolder(holderView: View) : MyAccLoginDetailsViewHolder(holderView) {
        /**
         * This is a getter rather than a stored value, so each access reads loginInfo from the
         * adapter's model at that moment.
         */
        override val info: MyAccLoginInfo get() {
            return this@AdapterMyAccDetails.info.loginInfo
        }

        override val toastListener: ToastListener? get() {
            return this@AdapterMyAccDetails.weakToastListener.get()
        }
    }

    inner class PasswordViewHolder(holderView: View) : MyAccChangePasswordViewHolder(holderView) {
        init {
            // Runs once per created holder, before any bind.
            enableDetailsMode()
        }

        override val info: MyAccChangePasswordInfo get() {
            return this@AdapterMyAccDetails.info.changePasswordInfo
        }
    }

    inner class IPayServicesSectionViewHolder(holderView: View, val context: Context) :
        BaseViewHolderContent(holderView) {

        /**
         * Shows fixed texts whatever the position, with the divider hidden.
         */
        override fun update(position: Int) {
            viewDivider.visibility = View.GONE
            txtLabel.text = context.getString(R.string.profile_my_acc_i_pay_linked_service_title)
            txtContent.text = context.getString(R.string.profile_my_acc_i_pay_linked_service_text)
        }
    }

    inner class IPayServicesViewHolder(holderView: View, context: Context) :
        MyAccountIPayServicesViewHolder(
            holderView,
            context
        ) {
        override fun getItem(position: Int): DtoHubDebitService? {
            // Marks the holder as the last row as a side effect of the lookup, so the last-row
            // styling depends on getItem being called while binding.
            if (ipayLinkedServices.isLastItem(position)) {
                setLastElementState()
            }
            val item = ipayLinkedServices.getItem(position)
            return item as? DtoHubDebitService
        }

        override fun openLink(link: String) {
            weakListener.get()?.openLink(link)
        }

        override fun showToast(messageRes: Int) {
            weakToastListener.get()?.showToast(messageRes)
        }

        override fun changeServiceState(service: DtoHubDebitService, state: Boolean) {
        }
    }

    inner class IPayViewHolder(holderView: View, context: Context) :
        MyAccountIPayViewHolderDetails(holderView, context) {
        override val info: IPayInfo get() {
            return this@AdapterMyAccDetails.info.ipayInfo
        }

        /**
         * Forwards to the optional switch listener. If none was passed to the constructor, the
         * click does nothing.
         */
        override fun onTitleSwitchClicked() {
            weakSwitchListener.get()?.shouldStartEdit()
        }

        override fun onIpayAgreementClicked() {
            weakIPayListener.get()?.showIPayAgreement()
        }
    }

    inner class ServiceAgreementViewHolder(
        holderView: View,
        context: Context
    ) : MyAccountServiceAgreementViewHolder(holderView, context) {
        override fun getItem(position: Int): Any? {
            // Agreements are registered one per SectionIndex, so the section is looked up per
            // position in sectionMap rather than through a fixed field. A position with no entry
            // gives null.
            val index = this@AdapterMyAccDetails.sectionMap[position]
            return index?.getItem(position)
        }

        override fun onDisclaimerClicked() {
            // Uses the holder's current binding position. Only DtoDisclaimerServicesChildren items
            // open the form, which is passed the member id from the model.
            val item = getItem(bindingAdapterPosition)
            val child = item as? DtoDisclaimerServicesChildren ?: return
            weakServiceAgreementsListener.get()?.openDisclaimerForm(child, this@AdapterMyAccDetails.info.member.id)
        }

        override fun setAsSigned(adapterPosition: Int) {
        }

        override fun openCwaPdf(pdfPath: String) {
            weakServiceAgreementsListener.get()?.openPdfLink(pdfPath)
        }

        override fun showToast(messageRes: Int) {
            weakToastListener.get()?.showToast(messageRes)
        }
    }

    /**
     * Falls back to the account view type.
     */
    override fun getDefaultItemType(position: Int): Int {
        return TYPE_ACCOUNT
    }

    /**
     * Both divider types reuse DefaultDividerHolder with different layouts, and any view type not
     * listed here goes to the base class.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        when (viewType) {
            TYPE_ACCOUNT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_my_acc_account_details, parent, false)
                return LoginViewHolder(view)
            }
            TYPE_PASSWORD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_my_acc_password, parent, false)
                return PasswordViewHolder(view)
            }
            TYPE_SECTION_TITLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_details_section_title, parent, false)
                return SectionTitleHolder(view)
            }
            TYPE_LEGAL_INFO -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_my_acc_legal_item, parent, false)
                return LegalInfoHolder(view)
            }
            TYPE_SECTION_SERVICES -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_content_with_label_and_divider, parent, false)
                return IPayServicesSectionViewHolder(view, parent.context)
            }
            TYPE_IPAY_SERVICES -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_my_acc_linked_services, parent, false)
                return IPayServicesViewHolder(view, parent.context)
            }
            TYPE_IPAY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_my_acc_ipay, parent, false)
                return IPayViewHolder(view, parent.context)
            }
            TYPE_SERVICE_AGREEMENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_my_acc_service_agreement, parent, false)
                return ServiceAgreementViewHolder(view, parent.context)
            }
            TYPE_DIVIDER_LEFT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_divider_start_marging, parent, false)
                return DefaultDividerHolder(view)
            }
            TYPE_DIVIDER_FULL -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_divider_big_top, parent, false)
                return DefaultDividerHolder(view)
            }
            else -> return super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * View type ids. Each must be distinct because onCreateViewHolder picks the holder by this
     * value alone.
     */
    companion object {
        const val TYPE_ACCOUNT = 10
        const val TYPE_PASSWORD = 11

        const val TYPE_SECTION_TITLE = 13

        const val TYPE_LEGAL_INFO = 14
        const val TYPE_IPAY = 15
        const val TYPE_IPAY_SERVICES = 16
        const val TYPE_SECTION_SERVICES = 17

        const val TYPE_SERVICE_AGREEMENT = 18

        const val TYPE_DIVIDER_LEFT = 19
        const val TYPE_DIVIDER_FULL = 20
    }
}
