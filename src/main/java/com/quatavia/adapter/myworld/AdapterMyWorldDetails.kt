/*
 * Shows one family member's emergency-contact or participant record as a multi-section
 * RecyclerView list. rebuildSectionIndexes walks a single running SectionIndex and appends
 * sections in a fixed order into sectionMap, skipping any section whose data is empty.
 * getHolderForType maps each item type to an inner holder. The holders read the adapter's mutable
 * info, name and memberType at bind time rather than keeping copies. updateData replaces all three
 * values and then calls the inherited redraw.
 */
package com.quatavia.adapter.myworld

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.adapter.myidentity.MyIdIdentifiersDetailsViewHolder
import com.quatavia.adapter.myidentity.MyIdentityContactsDetailsViewHolder
import com.quatavia.adapter.myidentity.MyIdentityFileDescriptionExpiryViewHolder
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyIdPoiTextFileExpire
import com.quatavia.models.MyWorldContactBankInfo
import com.quatavia.models.MyWorldEmergencyContact
import com.quatavia.models.MyWorldParticipantParent2
import com.quatavia.models.SingleLineLabel
import com.quatavia.models.StatusInfo
import com.quatavia.models.TwoLinesInfo
import com.quatavia.network.MemberType
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.LanguageMap
import com.quatavia.singleton.maps.ParticipantRelationshipMap
import com.quatavia.utils.ViewsUtils
import com.quatavia.utils.validators.DataField

/**
 * The constructor only seeds info, name and memberType. After that, the displayed content changes
 * through updateData, because every inner holder reads these properties directly when it binds.
 */
class AdapterMyWorldDetails(
    info: MyWorldEmergencyContact,
    member: FamilyMemberModel,
    listener: ProfileAttachmentEditListener?,
    recycler: RecyclerView,
    activity: Activity,
) : MultiSectionAdapterWithDefinedHolders(listener, recycler, activity) {

    /**
     * When this is a MyWorldParticipantParent2, rebuildSectionIndexes also appends the work,
     * other-details and POI sections.
     */
    var info: MyWorldEmergencyContact = info
    var name: String = member.shortName
    /**
     * Only PARENT is checked, and it removes the authorizations section even for emergency
     * contacts.
     */
    var memberType: MemberType = member.type

    /**
     * Types 1 to 4 and 14 to 16 are the types getHolderForType builds.
     * TYPE_POI_FILE_TEXT_EXPIRY_LAST uses the same layout as TYPE_POI_FILE_TEXT_EXPIRY but its
     * holder hides the divider.
     */
    companion object {
        const val TYPE_HEADER: Int = 1
        const val TYPE_AUTHORIZATIONS: Int = 2
        const val TYPE_IDENTIFIERS: Int = 3
        const val TYPE_CONTACT_DETAILS: Int = 4

        const val TYPE_WORK_INFO = 14
        const val TYPE_POI_FILE_TEXT_EXPIRY: Int = 15
        const val TYPE_POI_FILE_TEXT_EXPIRY_LAST: Int = 16
    }

    var headerIndex = SectionIndex(titleItemType = TYPE_HEADER)
    var identifiersIndex = SectionIndex(titleItemType = TYPE_IDENTIFIERS)
    var contactIndex = SectionIndex(titleItemType = TYPE_CONTACT_DETAILS)
    var authorizationIndex = SectionIndex(titleItemType = TYPE_AUTHORIZATIONS)

    var workInfoIndex = SectionIndex(titleItemType = TYPE_WORK_INFO, titleResId = R.string.profile_my_id_work_details)
    /**
     * This is set up with one item type for the concession rows and a separate last-item type, so
     * the final row maps to the holder that has no divider.
     */
    var poiConcessionListIndex = SectionIndex(itemType = TYPE_POI_FILE_TEXT_EXPIRY, lastItemType = TYPE_POI_FILE_TEXT_EXPIRY_LAST)


    /**
     * Built lazily by getRelationshipMap and then shared by the header and authorizations holders.
     */
    private var relationshipMap: ParticipantRelationshipMap? = null
    private val languagesMap: ConstantMap = LanguageMap.getInstance(activity)

    private val itemPaddingWithAdditionalTop = PaddingInfo(marginValuesManager.defaultMargin, marginValuesManager.defaultMarginHalf, marginValuesManager.defaultMargin, 0)
    private val defaultItemPadding = PaddingInfo(marginValuesManager.defaultMargin, marginValuesManager.defaultMarginClose, marginValuesManager.defaultMargin, 0)
    /**
     * The left inset is the default left plus defaultMargin minus defaultMarginClose. With a
     * defaultMargin of 16 and a defaultMarginClose of 4, left is 16 + 16 - 4 = 28, which indents
     * the bank detail rows under their status row.
     */
    private val subsectionItemPadding = PaddingInfo(
        left = defaultItemPadding.left + marginValuesManager.defaultMargin - marginValuesManager.defaultMarginClose,
        top = defaultItemPadding.top,
        right = defaultItemPadding.right,
        bottom = 0
    )

    /**
     * The header and authorizations types inflate the same preview layout. They differ only in
     * which parts each holder hides in its init. Any type not listed here returns null.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_HEADER -> {
                return HeaderViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_world_contact_preview, parent, false)
                )
            }

            TYPE_AUTHORIZATIONS -> {
                return AuthorizationsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_world_contact_preview, parent, false)
                )
            }

            TYPE_IDENTIFIERS -> {
                return IdentifiersViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_identifiers_details, parent, false)
                )
            }

            TYPE_CONTACT_DETAILS -> {
                return ContactDetailsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_contact_details, parent, false)
                )
            }

            TYPE_WORK_INFO -> {
                return WorkDetailsHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_work_details, parent, false)
                )
            }

            TYPE_POI_FILE_TEXT_EXPIRY -> {
                return FileTextExpiryHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi_text_file_expiry, parent, false)
                )
            }

            TYPE_POI_FILE_TEXT_EXPIRY_LAST -> {
                return FileTextExpiryHolderLastItem(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi_text_file_expiry, parent, false)
                )
            }

            else -> return null
        }
    }

    /**
     * The first call creates the map from the given context and caches it. Later calls return the
     * cached map and ignore their context argument.
     */
    fun getRelationshipMap(context: Context) = relationshipMap ?: ParticipantRelationshipMap(context).apply {
        relationshipMap = this
    }

    /**
     * A new running index starts at 0 on each rebuild. Every setWithUpdate places a section at the
     * current position in sectionMap. The header and identifiers sections are always present, and
     * a bottom-padding section always comes last. The method returns the running index's final
     * value.
     */
    override fun rebuildSectionIndexes(): Int {
        val index = SectionIndex(0)
        headerIndex.setWithUpdate(index, sectionMap)
        identifiersIndex.setWithUpdate(index, sectionMap)
        if (info.contactInfo.hasData()) {
            contactIndex.setWithUpdate(index, sectionMap)
        }
        // For example, an emergency contact whose memberType is PARENT gets no authorizations row,
        // while a non-parent emergency contact gets one.
        if (info.emergencyContact && memberType != MemberType.PARENT) {
            authorizationIndex.setWithUpdate(index, sectionMap)
        }

        // Parent-only sections always follow this order: work, other details, then POI. Each is
        // added only when it has data.
        val parentInfo = info as? MyWorldParticipantParent2
        if (parentInfo != null) {
            if (parentInfo.workInfo.hasData()) workInfoIndex.setWithUpdate(index, sectionMap, parentInfo.workInfo)
            if (parentInfo.hasOtherInfoData()) updateOtherDetailsSection(parentInfo, index)
            // A non-null cardsStatus is enough to show the POI headings, even if
            // getListOfFilledPoi returns no rows.
            if (parentInfo.cardsStatus.value != null) updatePoiSection(parentInfo, index)
        }

        SectionIndex(titleItemType = TYPE_BOTTOM_PADDING).setWithUpdate(index, sectionMap)
        return index.value()
    }

    /**
     * Adds two heading rows, each with the extra top padding, and then the filled POI entries
     * through poiConcessionListIndex.
     */
    private fun updatePoiSection(parentInfo: MyWorldParticipantParent2, currentIndex: SectionIndex) {
        SectionIndex(
            titleItem = BaseRecyclerModel(
                SingleLineLabel(titleRes = R.string.profile_my_id_poi, styleId = R.style.ProfileTextLabelBold),
                2004,
                padding = itemPaddingWithAdditionalTop
            )
        ).setWithUpdate(currentIndex, sectionMap)
        SectionIndex(
            titleItem = BaseRecyclerModel(
                SingleLineLabel(titleRes = R.string.profile_poi_concession_and_health_care_cards, styleId = R.style.TextNormalHeavyWithoutPadding),
                2004,
                padding = itemPaddingWithAdditionalTop
            )
        ).setWithUpdate(currentIndex, sectionMap)

        val listOfFilledPoi = parentInfo.getListOfFilledPoi()

        updateIndexes(currentIndex, poiConcessionListIndex, listOfFilledPoi)
    }

    /**
     * Adds a heading and then a fixed sequence of rows. Every helper here skips its own row when
     * the value is null or blank, so the heading can appear with few rows beneath it.
     */
    private fun updateOtherDetailsSection(parentInfo: MyWorldParticipantParent2, currentIndex: SectionIndex) {
        SectionIndex(
            titleItem = BaseRecyclerModel(
                SingleLineLabel(titleRes = R.string.profile_other_details, styleId = R.style.ProfileTextLabelBold),
                2004,
                padding = defaultItemPadding
            )
        ).setWithUpdate(currentIndex, sectionMap)

        buildTitleHolderSection(parentInfo.otherInfo.background.value, R.string.profile_my_id_heritage_background, currentIndex)
        // Language codes are turned into display text through languagesMap, which is loaded once
        // for the activity.
        buildTitleHolderSection(parentInfo.otherInfo.languagesDisplay(languagesMap), R.string.profile_my_id_heritage_language, currentIndex)

        buildStatusSection(parentInfo.otherInfo.billingMaster, R.string.hint_billing_master, currentIndex)

        buildBankInfoSection(parentInfo.bankInfo, currentIndex)

        buildStatusSection(parentInfo.otherInfo.aboriginal, R.string.hint_aboriginal, currentIndex)
        buildStatusSection(parentInfo.otherInfo.disability, R.string.hint_disability_status, currentIndex)
        buildStatusSection(parentInfo.otherInfo.primaryCareGiver, R.string.profile_other_primary_care_giver, currentIndex)
    }

    /**
     * A null status adds nothing. A true or false status adds the status row. Only true adds the
     * indented bank-name, BSB, account-name and account-number rows, and any of those with a blank
     * value is skipped.
     */
    private fun buildBankInfoSection(info: MyWorldContactBankInfo, currentIndex: SectionIndex) {
        if (info.status.value == null) return
        buildStatusSection(info.status, R.string.hint_bank_account_details, currentIndex)
        if (info.status.value != true) return
        buildTitleHolderSection(info.bankName.value, R.string.profile_my_acc_i_pay_bank_name, currentIndex, subsectionItemPadding)
        buildTitleHolderSection(info.bsbNumber.value, R.string.profile_my_acc_i_pay_bank_branch_number_short, currentIndex, subsectionItemPadding)
        buildTitleHolderSection(info.accountName.value, R.string.profile_my_acc_i_pay_bank_acc_name, currentIndex, subsectionItemPadding)
        buildTitleHolderSection(info.accountNumber.value, R.string.profile_my_acc_i_pay_bank_acc_number, currentIndex, subsectionItemPadding)
    }

    /**
     * Builds a single two-line row: the label resource above the value. A null, empty or
     * whitespace-only value such as "  " adds no row.
     */
    private fun buildTitleHolderSection(value: String?, labelId: Int, currentIndex: SectionIndex, paddingInfo: PaddingInfo = defaultItemPadding) {
        if (value.isNullOrBlank()) return
        val label = SingleLineLabel(labelId)
        val displayValue = SingleLineLabel(null, value)
        val item = TwoLinesInfo(label, displayValue)
        val model = BaseRecyclerModel(item, 2005, padding = paddingInfo)
        SectionIndex(titleItem = model).setWithUpdate(currentIndex, sectionMap)
    }

    /**
     * Only a null value is skipped, so false still produces a row. The whole DataField is passed
     * to StatusInfo, not just its value.
     */
    private fun buildStatusSection(status: DataField<Boolean?>, labelId: Int, currentIndex: SectionIndex, paddingInfo: PaddingInfo = defaultItemPadding) {
        if (status.value == null) return
        val item = StatusInfo(status, SingleLineLabel(labelId), false)
        SectionIndex(titleItem = BaseRecyclerModel(item, 2006, padding = paddingInfo)).setWithUpdate(currentIndex, sectionMap)
    }

    /**
     * All three properties are set before redraw, so every holder that binds during the redraw
     * sees the same member.
     */
    fun updateData(newInfo: MyWorldEmergencyContact, member: FamilyMemberModel) {
        info = newInfo
        name = member.shortName
        memberType = member.type

        redraw()
    }

    /**
     * This class is open so the last-item variant can reuse it. Both methods look the item up
     * again by position and quietly ignore rows that are not MyIdPoiTextFileExpire. The listener
     * is held weakly, so a click does nothing once it has been collected.
     */
    open inner class FileTextExpiryHolder(view: View) : MyIdentityFileDescriptionExpiryViewHolder(view) {
        override fun update(position: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(position) as? MyIdPoiTextFileExpire ?: return
            update(item)
        }

        override fun onFileClick(position: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(position) as? MyIdPoiTextFileExpire ?: return
            weakAttachmentListener.get()?.showFile(item.attachment)
        }
    }

    /**
     * The divider is hidden once at creation, so the last concession row has no divider when it is
     * recycled.
     */
    inner class FileTextExpiryHolderLastItem(holderView: View) : FileTextExpiryHolder(holderView) {
        init {
            viewDivider?.visibility = View.GONE
        }
    }

    /**
     * Hides the authorization part and the divider of the shared preview layout and binds only the
     * avatar data from info.
     */
    inner class HeaderViewHolder(view: View) : EmergencyContactPreviewViewHolder(view) {
        init {
            hideAuthorization()
            hideDivider()
        }

        override fun update(position: Int) {
            updateAvatarInfo(info)
        }

        override fun getRelationshipMap(context: Context): ParticipantRelationshipMap = this@AdapterMyWorldDetails.getRelationshipMap(context)

        override fun shouldHideAuthorisations(): Boolean = false
    }

    /**
     * Uses the same layout as HeaderViewHolder but hides the avatar fields. It binds the labels
     * with the member's name and the fields from info.
     */
    inner class AuthorizationsViewHolder(view: View) : EmergencyContactPreviewViewHolder(view) {

        init {
            hideAvatarFields()
            hideDivider()
        }

        override fun update(position: Int) {
            updateAuthorizationLabels(name)
            updateAuthorisationFields(info)
        }

        override fun getRelationshipMap(context: Context): ParticipantRelationshipMap = this@AdapterMyWorldDetails.getRelationshipMap(context)

        override fun shouldHideAuthorisations(): Boolean = false
    }

    inner class IdentifiersViewHolder(view: View) : MyIdIdentifiersDetailsViewHolder(view) {
        /**
         * The prior-name value is always an empty string, so by the helper's name this hides the
         * prior-name label and text after the identifier is bound.
         */
        override fun update(position: Int) {
            update(info.identifier)
            ViewsUtils.setTextOrHide(txtPriorName, labelPriorName, "")
        }
    }

    /**
     * Shown in view-only mode. The two verification click handlers are empty, so taps on them do
     * nothing.
     */
    inner class ContactDetailsViewHolder(holderView: View) : MyIdentityContactsDetailsViewHolder(holderView) {
        init {
            enableJustViewMode()
        }

        override fun update(position: Int) {
            fillData(info.contactInfo)
        }

        override fun onEmailVerifiedClick() {

        }

        override fun onMobileVerifiedClick() {

        }
    }

    /**
     * Returns 0 for every position.
     */
    override fun getDefaultItemType(position: Int): Int = 0
}
