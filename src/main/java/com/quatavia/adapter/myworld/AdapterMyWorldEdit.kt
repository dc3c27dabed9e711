/*
 * Drives a multi-section RecyclerView form for editing one contact held in a MyWorldEditModel: an
 * avatar header, per-member relationship rows, identifiers, contact details, authorisation rows
 * for emergency contacts and, when the details are MyWorldParticipantParent2, work, other-details,
 * bank and POI sections. rebuildSectionIndexes lays the sections out in a fixed order, passing one
 * running SectionIndex through every builder so each section starts where the previous one ended
 * and is registered in the shared sectionMap. The inner view holders read and write the shared
 * info model directly and find their data by adapter position through that map. Edits that change
 * which rows exist, such as emergency switches, card or bank switches and adding or removing
 * languages, call redraw so the layout is rebuilt from the model. The avatar and toast listeners
 * are held only through weak references.
 */
package com.quatavia.adapter.myworld

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.os.Build
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.BaseProfileHeaderView
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.BaseSectionTitleJustTextView
import com.quatavia.adapter.general.FullActionViewHolder
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.adapter.myidentity.IdentifiersEditViewHolder
import com.quatavia.adapter.myidentity.MyIdentityFileDescriptionExpiryEditHolder
import com.quatavia.base.BaseViewHolder
import com.quatavia.base.ToastListener
import com.quatavia.helpers.CustomTypefaceSpan
import com.quatavia.helpers.ViewHelper
import com.quatavia.helpers.updateViewVisibility
import com.quatavia.models.EditTextInfo
import com.quatavia.models.LanguagesInfo
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.models.MyIdLanguageInfo
import com.quatavia.models.MyIdPoiTextFileExpire
import com.quatavia.models.MyWorldAuthorisationInfo
import com.quatavia.models.MyWorldContactBankInfo
import com.quatavia.models.MyWorldContactDetails
import com.quatavia.models.MyWorldEditModel
import com.quatavia.models.MyWorldParticipantParent2
import com.quatavia.models.SingleLineLabel
import com.quatavia.models.StatusInfo
import com.quatavia.utils.validators.DataField
import com.quatavia.utils.validators.DataModelValidator
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewProfileAvatarHeader
import com.quatavia.views.ViewProfileItemStatus
import com.quatavia.views.spinners.BaseKeyValueMapSpinner

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * newContact is a var and is read at tap time by the emergency-contact switch, so changing it
 * affects later taps without a rebuild.
 */
class AdapterMyWorldEdit(val info: MyWorldEditModel, avatarListener: ViewProfileAvatarHeader.AvatarClickListener,
                         var newContact: Boolean, toastListener: ToastListener?,
                         listener: ProfileAttachmentEditListener?,
                         recycler: RecyclerView, activity: Activity): MultiSectionAdapterWithDefinedHolders(listener, recycler, activity) {
    /**
     * Starts at position 0 and uses a shared title row type; its itemType is set to
     * TYPE_RELATIONSHIP_SP during a rebuild when the details are second-parent details.
     */
    private var relationshipIndex = SectionIndex(0, titleResId = R.string.profile_my_world_relationships, titleItemType = TYPE_SECTION_TITLE, itemType = TYPE_RELATIONSHIP)
    /**
     * Replaced with a new instance on every rebuild, so the type of its single row always matches
     * the current details class; its value() is passed to the validator.
     */
    private var identifiersIndex = SectionIndex(titleItemType = TYPE_IDENTIFIERS)
    private var contactIndex = SectionIndex(titleItemType = TYPE_CONTACT)
    /**
     * Laid out only when the contact is an emergency contact; getAuthorisationInfo reads its items
     * by adapter position.
     */
    private var authorisationsIndex = SectionIndex(titleResId = R.string.profile_my_world_authorisation, titleItemType = TYPE_SECTION_TITLE, itemType = TYPE_AUTHORISATIONS)
    /**
     * Laid out first, and updateAvatar refreshes the position held by value().
     */
    private var headerIndex = SectionIndex(titleResId = R.string.profile_my_id_identifiers, titleItemType = TYPE_HEADER)

    /**
     * Only a left inset, equal to the difference of the two margins; for example, margins of 16
     * and 8 give a left inset of 8. It is used for POI card rows.
     */
    private val additionalLeftPadding = PaddingInfo(marginValuesManager.defaultMargin - marginValuesManager.defaultMarginClose, 0, 0, 0)
    private val itemWithBigTopPadding = PaddingInfo(marginValuesManager.defaultMargin,
            marginValuesManager.defaultMargin, marginValuesManager.defaultMargin, 0)
    private val itemPaddingWithAdditionalTop = PaddingInfo(marginValuesManager.defaultMargin,
            marginValuesManager.defaultMarginHalf, marginValuesManager.defaultMargin, 0)

    /**
     * Default padding for edit and status rows when a caller passes none.
     */
    private val defaultItemPadding = PaddingInfo(marginValuesManager.defaultMargin, marginValuesManager.defaultMarginClose,
        marginValuesManager.defaultMargin, 0)
    /**
     * One row with no model whose type inflates the add-language action; the same instance is
     * placed again on each rebuild.
     */
    private val addLanguageSection = SectionIndex(titleItem = BaseRecyclerModel(null, listItemType = TYPE_ADD_LANGUAGE))
    /**
     * Weak, so the adapter does not keep the avatar listener reachable; AvatarHeader ignores
     * clicks once it has been cleared.
     */
    val weakAvatarListener = WeakReference(avatarListener)
    /**
     * Kept as a field because canProcessStatusChangeLocally compares the tapped section against
     * it; buildBankInfoSection must pass this same object.
     */
    private var bankInfoSection = SectionIndex()

    override fun getDefaultItemType(position: Int): Int = 0

    /**
     * Stays null when no toast listener is given, and the relationship switch handler then skips
     * the toast through its ?. chain.
     */
    private var weakToastListener: WeakReference<ToastListener>? = null

    init {
        if (toastListener != null) {
            weakToastListener = WeakReference(toastListener)
        }
    }

    /**
     * Fixed heading for the work section, using the literal label row type 2004 with half-margin
     * bottom padding.
     */
    private var workInfoTitleIndex = SectionIndex(
            titleItem = BaseRecyclerModel(
                    SingleLineLabel(titleRes = R.string.profile_my_id_work_details, styleId = R.style.ProfileTextLabelHeavy),
                    listItemType = 2004,
                    padding = PaddingInfo(marginValuesManager.defaultMargin, 0,
                            marginValuesManager.defaultMargin, marginValuesManager.defaultMarginHalf))
    )
    /**
     * Its title model is replaced on each second-parent rebuild, so it points at the current
     * details.workInfo.
     */
    private var workInfoIndex = SectionIndex()
    /**
     * Compared by canProcessStatusChangeLocally so the POI cards switch can be handled here.
     */
    private var cardsStatusIndex = SectionIndex()

    /**
     * Call order equals display order, because each set call takes its start from currentIndex and
     * advances it. Moving a call moves that section's rows, and the positions handed to the
     * validator move with them.
     */
    override fun rebuildSectionIndexes(): Int {
        val currentIndex = SectionIndex(0)
        headerIndex.setWithUpdate(currentIndex, sectionMap)

        // Item types are chosen before any section is placed, so getHolderForType inflates the
        // second-parent layouts for relationship and identifier rows.
        if (info.details is MyWorldParticipantParent2) {
            relationshipIndex.itemType = TYPE_RELATIONSHIP_SP
            identifiersIndex = SectionIndex(titleItemType = TYPE_IDENTIFIERS_FULL)
        } else {
            identifiersIndex = SectionIndex(titleItemType = TYPE_IDENTIFIERS)
        }

        updateIndexes(currentIndex, relationshipIndex, info.membersInfo)
        identifiersIndex.setWithUpdate(currentIndex, sectionMap)
        contactIndex.setWithUpdate(currentIndex, sectionMap)
        // Authorisation rows exist only for emergency contacts; toggling this in the model takes
        // effect on the next rebuild.
        if (info.details.emergencyContact) {
            updateEmergencyContactIndexes(currentIndex)
        }
        if (info.details is MyWorldParticipantParent2) {
            updateParent2Indexes(info.details, currentIndex)
        }
        // The closing padding row is created fresh on each rebuild and comes after every other
        // section.
        SectionIndex(titleItemType = TYPE_BOTTOM_PADDING).setWithUpdate(currentIndex, sectionMap)
        // The running position after the last section.
        return currentIndex.value()
    }

    private fun updateEmergencyContactIndexes(currentIndex: SectionIndex) {
        updateIndexes(currentIndex, authorisationsIndex, info.getEmergencyAuthorizationsList())
    }

    /**
     * Rebuilds every section, so the authorisation section and all sections after it, including
     * the second-parent ones and the closing row, get fresh positions and a complete item count.
     */
    private fun redrawEmergencyContacts() {
        if (info.details.emergencyContact) {
            redraw()
        }
    }

    /**
     * Second-parent order: work heading, work details row, other details with languages, status
     * switches and bank rows, then POI.
     */
    private fun updateParent2Indexes(details: MyWorldParticipantParent2, currentIndex: SectionIndex) {
        workInfoTitleIndex.setWithUpdateFull(currentIndex, sectionMap)
        workInfoIndex.titleItem = BaseRecyclerModel(details.workInfo, listItemType = TYPE_WORK_INFO_EDIT_WITHOUT_DIVIDER)
        workInfoIndex.setWithUpdate(currentIndex, sectionMap)
        updateOtherDetailsSection(details, currentIndex)
        buildPoiSection(details, currentIndex)
    }

    /**
     * The result depends on cardsStatus. If it is null, only the POI heading is added. If it is
     * false, the heading and the switch are added. If it is true, the heading, the switch and one
     * card row per POI are added. Card items are always assigned, but they only take positions
     * when the switch is on.
     */
    private fun buildPoiSection(details: MyWorldParticipantParent2, currentIndex: SectionIndex) {
        SectionIndex(
                titleItem = BaseRecyclerModel(
                        SingleLineLabel(titleRes = R.string.profile_my_id_poi, styleId = R.style.ProfileTextLabelHeavy),
                        listItemType = 2004,
                        padding = itemPaddingWithAdditionalTop)
        ).setWithUpdate(currentIndex, sectionMap)
        buildStatusSection(cardsStatusIndex, details.cardsStatus, R.string.poi_my_world_cards_title, currentIndex)

        // Each POI model becomes a card row indented by additionalLeftPadding.
        val itemsModels = details.listOfPoi.map {
            BaseRecyclerModel(it, listItemType = TYPE_POI_CARD, padding = additionalLeftPadding)
        }
        poiSectionListIndex.items = itemsModels
        if (details.cardsStatus.value == true) {
            poiSectionListIndex.setWithUpdateFull(currentIndex, sectionMap)
        }
    }

    /**
     * Adds two single-row sections, a label row of type 2004 using topPaddingInfo, then an edit
     * row of type 2008 bound to the DataField, so typing writes into that field.
     */
    private fun buildEditHolderSection(value: DataField<String>, @StringRes labelText: Int,
                                       currentIndex: SectionIndex,
                                       paddingInfo: PaddingInfo = defaultItemPadding,
                                       topPaddingInfo: PaddingInfo = itemPaddingWithAdditionalTop) {
        SectionIndex(
            titleItem = BaseRecyclerModel(SingleLineLabel(labelText),
                listItemType = 2004,
                padding = topPaddingInfo)
        ).setWithUpdate(currentIndex, sectionMap)

        SectionIndex(
            titleItem = BaseRecyclerModel(EditTextInfo(value),
                listItemType = 2008,
                padding = paddingInfo)
        ).setWithUpdate(currentIndex, sectionMap)
    }

    /**
     * A null status adds nothing, so the switch row is hidden entirely rather than shown off.
     * Callers that must recognise the row later pass a field; the rest pass a throwaway
     * SectionIndex.
     */
    private fun buildStatusSection(sectionIndex: SectionIndex, status: DataField<Boolean?>,
                                   @StringRes label: Int, currentIndex: SectionIndex,
                                   paddingInfo: PaddingInfo = defaultItemPadding) {
        if (status.value == null) {
            return
        }
        sectionIndex.titleItem = BaseRecyclerModel(StatusInfo(status, SingleLineLabel(label)),
            listItemType = 2006,
            padding = paddingInfo)
        sectionIndex.setWithUpdate(currentIndex, sectionMap)
    }

    /**
     * A position with no section returns true. A tap on the cards or bank switch writes the new
     * value into the model and calls redraw, because the rows after it (POI cards or bank fields)
     * appear or disappear, and then returns false. Every other switch returns true.
     */
    override fun canProcessStatusChangeLocally(position: Int, newValue: Boolean, info: StatusInfo): Boolean {
        val sectionIndex = sectionMap[position] ?: return true
        if (sectionIndex == cardsStatusIndex || sectionIndex == bankInfoSection) {
            info.status.value = newValue
            redraw()
            return false
        }
        return true
    }

    /**
     * Adds a heading, heritage background, languages, billing master, bank details, then the
     * aboriginal, disability and primary care giver switches, each switch only when its value is
     * non-null.
     */
    private fun updateOtherDetailsSection(parentInfo: MyWorldParticipantParent2, currentIndex: SectionIndex) {
        SectionIndex(
                titleItem = BaseRecyclerModel(
                        SingleLineLabel(titleRes = R.string.profile_other_details, styleId = R.style.ProfileTextLabelHeavy),
                        listItemType = 2004,
                        padding = itemPaddingWithAdditionalTop)
        ).setWithUpdate(currentIndex, sectionMap)

        buildEditHolderSection(parentInfo.otherInfo.background, R.string.profile_my_id_heritage_background, currentIndex)
        buildLanguagesSection(parentInfo.otherInfo.languagesInfo, currentIndex)

        buildStatusSection(SectionIndex(), parentInfo.otherInfo.billingMaster, R.string.hint_billing_master, currentIndex)
        buildBankInfoSection(parentInfo.bankInfo, currentIndex)
        buildStatusSection(SectionIndex(), parentInfo.otherInfo.aboriginal, R.string.hint_aboriginal, currentIndex)
        buildStatusSection(SectionIndex(), parentInfo.otherInfo.disability, R.string.hint_disability_status, currentIndex)
        buildStatusSection(SectionIndex(), parentInfo.otherInfo.primaryCareGiver, R.string.profile_other_primary_care_giver, currentIndex)
    }

    /**
     * Adds the default language as the top row and the other languages as item rows in one
     * section, followed by the add-language action row.
     */
    private fun buildLanguagesSection(info: LanguagesInfo, currentIndex: SectionIndex) {
        SectionIndex(
            titleItem = BaseRecyclerModel(info,
                listItemType = TYPE_DEFAULT_LANGUAGE_TOP, padding = marginValuesManager.defaultHorizontalPadding),
            items = info.getOtherLanguagesList().map { BaseRecyclerModel(it, listItemType = TYPE_DEFAULT_LANGUAGE_OTHER) }
        ).setWithUpdateFull(currentIndex, sectionMap)

        addLanguageSection.setWithUpdate(currentIndex, sectionMap)
    }

    /**
     * The result depends on status. If it is null, nothing is added. If it is false, only the
     * switch is added. If it is true, the switch and four label and edit pairs are added, which is
     * nine sections in all.
     */
    private fun buildBankInfoSection(info: MyWorldContactBankInfo, currentIndex: SectionIndex) {
        if (info.status.value == null) {
            return
        }
        buildStatusSection(bankInfoSection, info.status, R.string.hint_bank_account_details, currentIndex)

        if (info.status.value != true) {
            return
        }

        // The fourth positional argument is paddingInfo, so the edit rows use
        // itemPaddingWithAdditionalTop; the label rows use it too, through the default
        // topPaddingInfo.
        buildEditHolderSection(info.bankName, R.string.profile_my_acc_i_pay_bank_name, currentIndex, itemPaddingWithAdditionalTop)
        buildEditHolderSection(info.bsbNumber, R.string.profile_my_acc_i_pay_bank_branch_number_short, currentIndex, itemPaddingWithAdditionalTop)
        buildEditHolderSection(info.accountName, R.string.profile_my_acc_i_pay_bank_acc_name, currentIndex, itemPaddingWithAdditionalTop)
        buildEditHolderSection(info.accountNumber, R.string.profile_my_acc_i_pay_bank_acc_number, currentIndex, itemPaddingWithAdditionalTop)
    }

    /**
     * Creates holders only for this adapter's own types and returns null for any other type,
     * including the literal 2004, 2006 and 2008 label, status and edit rows.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        when(viewType) {
            TYPE_SECTION_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_details_section_title, parent, false)
                return SectionTitleHolder(view)
            }
            TYPE_RELATIONSHIP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_world_relationship, parent, false)
                return RelationshipItemHolder(view)
            }
            TYPE_RELATIONSHIP_SP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_world_relationship_second_parent,
                        parent, false)
                return RelationshipItemHolder(view)
            }
            TYPE_IDENTIFIERS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_world_identifiers, parent, false)
                return IdentifiersItemHolder(view)
            }
            TYPE_IDENTIFIERS_FULL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_identifiers_edit, parent, false)
                return FullIdentifiersItemHolder(view)
            }
            TYPE_CONTACT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_world_contact_edit, parent, false)
                return ContactsItemHolder(view)
            }
            TYPE_AUTHORISATIONS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_world_authorisations_edit, parent, false)
                return AuthorisationItemHolder(view)
            }
            TYPE_HEADER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_profile_header, parent, false)
                return AvatarHeader(view)
            }
            TYPE_ADD_LANGUAGE -> {
                return AddLanguageViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_action, parent, false))
            }
            TYPE_WORK_INFO_EDIT_WITHOUT_DIVIDER -> {
                return WorkInfoViewWithoutDividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_work_details_edit, parent, false))
            }
            TYPE_POI_CARD -> {
                return MyWorldPoiHolder(
                        LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi_text_file_expiry_edit, parent, false)
                )

            }
        }
        return null
    }

    /**
     * Looks the adapter position up in relationshipIndex and returns null when the model there is
     * not a MyWorldAuthorisationInfo; the holders' callbacks return early on null.
     */
    fun getRelationshipInfo(position: Int): MyWorldAuthorisationInfo? {
        val model = relationshipIndex.getItem(position)
        return if (model !is MyWorldAuthorisationInfo) {
            null
        } else {
            model as MyWorldAuthorisationInfo
        }
    }

    /**
     * Same lookup as getRelationshipInfo, but in the authorisation section.
     */
    fun getAuthorisationInfo(position: Int): MyWorldAuthorisationInfo? {
        val model = authorisationsIndex.getItem(position)
        return if (model !is MyWorldAuthorisationInfo) {
            null
        } else {
            model as MyWorldAuthorisationInfo
        }
    }

    /**
     * Returns a new ValidationInfo filled by validateRequiredFields.
     */
    fun validate(info: MyWorldEditModel, context: Context): ValidationInfo {
        val result = ValidationInfo()
        validateRequiredFields(result, info, context)
        return result
    }

    /**
     * Writes the new avatar into the details and refreshes only the header row.
     */
    fun updateAvatar(avatar: String?) {
        info.details.fileUrl = avatar
        notifyItemChanged(headerIndex.value())
    }

    /**
     * Has an effect only for second-parent details; redraw is needed because one language row
     * fewer shifts every later position.
     */
    override fun removeLanguage(language: MyIdLanguageInfo) {
        if (info.details is MyWorldParticipantParent2) {
            info.details.otherInfo.languagesInfo.removeLanguage(language)
            redraw()
        }
    }

    /**
     * The relationship section and the identifier and contact positions go to the validator. A
     * full refresh follows only when a message was produced, so holders rebind and show error
     * states such as those driven by relationshipValidationStatus.
     */
    private fun validateRequiredFields(result: ValidationInfo, info: MyWorldEditModel, context: Context) {
        DataModelValidator.validateEmergencyContact(info, result, relationshipIndex, identifiersIndex.value(),
                contactIndex.value(), context)
        if (result.message.isNotEmpty()) {
            notifyDataSetChanged()
        }
    }

    /**
     * These values must not clash with the base types 1008, 1016 and 1017 or the literal types
     * 2004, 2006 and 2008 used above.
     */
    companion object {
        const val TYPE_HEADER = 1
        const val TYPE_SECTION_TITLE = 10
        const val TYPE_RELATIONSHIP = 11
        const val TYPE_RELATIONSHIP_SP = 12
        const val TYPE_IDENTIFIERS = 13
        const val TYPE_CONTACT = 14
        const val TYPE_AUTHORISATIONS = 15
        const val TYPE_ADD_LANGUAGE = 16
        const val TYPE_WORK_INFO_EDIT_WITHOUT_DIVIDER = 17
        const val TYPE_POI_CARD = 18
        const val TYPE_IDENTIFIERS_FULL = 19
    }

    /**
     * The click listener is set once at creation, and clicks are forwarded to the avatar listener
     * while it is still reachable.
     */
    inner class AvatarHeader(view: View): BaseProfileHeaderView(view) {

        init {
            setClickListener()
        }

        override fun onAvatarClicked() {
            weakAvatarListener.get()?.onClick()
        }

        /**
         * Ignores position and always shows age, gender and avatar from the shared details.
         */
        override fun update(position: Int) {
            profileHeader.update(null, info.details.identifier.age,
                    info.details.identifier.gender.value, info.details.avatar)
        }
    }

    /**
     * The getter reads through the adapter on each access, so the holder always sees the current
     * contactInfo.
     */
    inner class ContactsItemHolder(holderView: View) : MyWorldContactEditViewHolder(holderView) {
        override val info: MyWorldContactDetails
            get() = this@AdapterMyWorldEdit.info.details.contactInfo
    }

    inner class IdentifiersItemHolder(holderView: View) : MyWorldIdentifiersEditViewHolder(holderView) {
        override val info: MyIdIdentifiersModel
            get() = this@AdapterMyWorldEdit.info.details.identifier
    }
    /**
     * Used for second-parent details; prior name editing is turned off and ageChanged does nothing
     * here.
     */
    inner class FullIdentifiersItemHolder(holderView: View) : IdentifiersEditViewHolder(holderView) {
        init {
            priorNameEnabled = false
        }
        override val info: MyIdIdentifiersModel
            get() = this@AdapterMyWorldEdit.info.details.identifier

        override fun ageChanged() {
        }

    }

    inner class RelationshipItemHolder(holderView: View) : BaseViewHolder(holderView) {
        private val txtLabel = holderView.findViewById<TextView>(R.id.txt_relationship_label)
        val editOther = holderView.findViewById<EditTextWithRequiredState>(R.id.edit_other)
        private val spinnerRelationship = holderView.findViewById<BaseKeyValueMapSpinner>(R.id.spinner_relationship)
        private val viewStatus = holderView.findViewById<ViewProfileItemStatus>(R.id.emergency_contact_status)
        /**
         * Loaded from the app assets each time a relationship holder is created.
         */
        private val heavyFont: Typeface = Typeface.createFromAsset(txtLabel.context.assets, "avenir_heavy.ttf")

        init {
            // Writes back only while the field has focus, so text set during binding is not copied
            // into the model of the row being bound.
            editOther.addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val model = getRelationshipInfo(bindingAdapterPosition)?: return
                    if (editOther.isFocused) {
                        model.relationshipOtherValue = editOther.text.toString()
                    }
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }
            })
            viewStatus.setLabel(R.string.profile_my_world_edit_is_emergency_contact)
            // Because && binds tighter than ||, a tap is rejected when (newContact and the member
            // has no room for more emergency contacts) or the status cannot change. For example,
            // with newContact false and canChangeContactStatus true, the tap is accepted even at
            // the limit. A rejected tap shows a toast and resets the switch to the model's value.
            // An accepted tap stores the new value and rebuilds when the contact is an emergency
            // contact.
            viewStatus.setSwitchClickListener { _ ->
                val model = getRelationshipInfo(bindingAdapterPosition)?: return@setSwitchClickListener
                if (newContact && !model.member.canAddMoreEmergencyContacts() || !model.canChangeContactStatus()) {
                    weakToastListener?.get()?.showToast(txtLabel.context.getString(R.string.profile_my_world_max_emergency_count_message,
                            model.member.shortName))
                    viewStatus.setStatus(model.isEmergencyContact)
                } else {
                    model.isEmergencyContact = viewStatus.isChecked
                    redrawEmergencyContacts()
                }
            }

            // A new selection stores the key and rechecks the visibility and error state of the
            // "other" field.
            spinnerRelationship.setListener(object : BaseKeyValueMapSpinner.SelectorListener {
                override fun onSelect(key: String) {
                    val model = getRelationshipInfo(bindingAdapterPosition)?: return
                    model.relationship = key
                    updateOtherText(model)
                }
            })
        }

        /**
         * The member's name in the template is shown in the heavy font from its first occurrence
         * to the end of the label. For example, a 19-character label whose name starts at index 16
         * gets characters 16 to 19 styled.
         */
        override fun update(position: Int) {
            val model = getRelationshipInfo(position)?: return
            txtLabel.text = txtLabel.context.getString(R.string.profile_my_world_relationship_template,
                    model.member.shortName)

            if (model.member.shortName.isNotEmpty()) {
                val span = SpannableString(txtLabel.text)
                val start = txtLabel.text.indexOf(model.member.shortName)
                val end = txtLabel.text.length
                span.setSpan(CustomTypefaceSpan("", heavyFont), start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                txtLabel.text = span
            }
            // The spinner shows an error only when all three hold: the member is an emergency
            // contact, validation has failed, and no relationship is chosen.
            spinnerRelationship.setValueAndUpdateState(model.relationship, model.isEmergencyContact
                    && this@AdapterMyWorldEdit.info.details.relationshipValidationStatus.isInvalid
                    && model.relationship.isEmpty())
            viewStatus.setStatus(model.isEmergencyContact)
            // The emergency switch is hidden for the row of the current child.
            viewStatus.updateViewVisibility(!info.isCurrentChild(model))

            updateOtherText(model)
        }

        /**
         * The free-text field is visible only when the relationship key is "other", and it follows
         * the same three-part error rule using the free-text value.
         */
        fun updateOtherText(item: MyWorldAuthorisationInfo) {
            editOther.updateTextAndStatus(item.relationshipOtherValue, item.isEmergencyContact
                    && this@AdapterMyWorldEdit.info.details.relationshipValidationStatus.isInvalid && item.relationshipOtherValue.isEmpty())
            editOther.updateViewVisibility(item.relationship == "other")
        }
    }

    inner class AuthorisationItemHolder(holderView: View) : MyWorldAuthorisationsEditViewHolder(holderView) {
        init {
            updateAuthorizationLabels(info.member.shortName)
        }
        /**
         * Items come from the authorisation section by adapter position.
         */
        override fun getInfo(position: Int): MyWorldAuthorisationInfo? {
            return this@AdapterMyWorldEdit.getAuthorisationInfo(position)
        }
    }

    inner class SectionTitleHolder(holderView: View) : BaseSectionTitleJustTextView(holderView) {
        override fun getSectionMap(): HashMap<Int, SectionIndex>
            = this@AdapterMyWorldEdit.sectionMap

        init {
            // setTextAppearance(int) exists from API 23, and older devices use the deprecated
            // overload that takes a Context.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                txtTitle.setTextAppearance(R.style.ProfileTextLabelHeavy)
            } else {
                @Suppress("DEPRECATION")
                txtTitle.setTextAppearance(txtTitle.context, R.style.ProfileTextLabelHeavy)
            }
        }
    }

    inner class AddLanguageViewHolder(view: View) : FullActionViewHolder(view) {
        init {
            txtAction.setText(R.string.profile_my_id_heritage_language_add)
        }

        /**
         * Adds a language only for second-parent details, then rebuilds because a new language row
         * shifts every later position.
         */
        override fun onAction(adapterPosition: Int) {
            if (info.details is MyWorldParticipantParent2) {
                info.details.addLanguage()
                redraw()
            }
        }

        /**
         * The row shows fixed text, so binding has nothing to update.
         */
        override fun update(position: Int) {
            // do nothing
        }
    }

    /**
     * Sits directly under the work heading, so its divider is hidden and its top margin is set to
     * zero.
     */
    inner class WorkInfoViewWithoutDividerHolder(view: View): WorkInfoViewHolder(view) {
        private val divider: View = view.findViewById(R.id.divider)
        private val containerView: View = view.findViewById(R.id.base_container)
        init {
            divider.visibility = View.GONE
            ViewHelper.updateTopMargin(containerView, 0)
        }
    }

    /**
     * Its items are replaced by buildPoiSection on each rebuild, and it takes positions only while
     * the cards switch is on.
     */
    var poiSectionListIndex = SectionIndex(itemType = TYPE_POI_CARD)

    /**
     * Remove button and text field are hidden and the status switch is shown; removePoi does
     * nothing, so cards cannot be removed from this row.
     */
    inner class MyWorldPoiHolder(holderView: View) : MyIdentityFileDescriptionExpiryEditHolder(holderView) {

        init {
            btnRemove.visibility = View.GONE
            viewStatus.showSwitch()
            editText.visibility = View.GONE
        }

        override fun showDetails() {
            groupDetails.visibility = View.VISIBLE
        }

        override fun removePoi() {

        }

        // Returns null when the model at the position is not a MyIdPoiTextFileExpire.
        override fun getItem(position: Int): MyIdPoiTextFileExpire? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? MyIdPoiTextFileExpire
        }

        override fun getListener(): ProfileAttachmentEditListener? {
            return weakAttachmentListener.get() as? ProfileAttachmentEditListener
        }

        // A position with no section is left unbound. The divider is hidden on the last card of
        // the section, so the final card shows no separator.
        override fun update(position: Int) {
            val sectionIndex = sectionMap[position]
            if (sectionIndex == null) {
                return
            }
            viewDivider?.updateViewVisibility(!sectionIndex.isLastItem(position))
            val item = getItem(position)?: return
            update(item)
        }
    }
}
