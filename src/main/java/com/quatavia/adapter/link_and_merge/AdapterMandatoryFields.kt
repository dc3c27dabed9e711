/*
 * Builds a scrolling form of mandatory profile fields for one or more members, and checks it for
 * empty entries. rebuildSectionIndexes flattens info into sectionMap in a fixed order: a header
 * row, then for each member a title row and one section per field picked by the field's concrete
 * type, then a bottom padding row. getHolderForType turns each view type into a holder, and each
 * holder's getItem casts the entry at its position back to the model it expects. The shared
 * shouldHighlight flag is cleared by updateInfo and set by validate, and holders read it when they
 * bind to show error marks. Adding or removing a language changes how many rows a section has, so
 * those actions call redraw, and so does an asthma plan edit; attachment picks return through
 * onAttachmentResult with the position that requested them.
 */
package com.quatavia.adapter.link_and_merge

import android.app.Activity
import android.content.Context
import android.text.InputType
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.FullActionViewHolder
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.adapter.my_health.MyHealthAsthmaEditBottom
import com.quatavia.adapter.my_health.MyHealthAsthmaEditTop
import com.quatavia.adapter.myidentity.MyIdHeritageOtherLanguageEdit
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.numberOnly
import com.quatavia.models.AsthmaInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.exhaustive
import com.quatavia.models.MandatoryFieldInfoAddress
import com.quatavia.models.MandatoryFieldInfoAnaphylaxis
import com.quatavia.models.MandatoryFieldInfoAsthma
import com.quatavia.models.MandatoryFieldInfoAttachment
import com.quatavia.models.MandatoryFieldInfoDate
import com.quatavia.models.MandatoryFieldInfoLanguage
import com.quatavia.models.MandatoryFieldInfoStatus
import com.quatavia.models.MandatoryFieldInfoString
import com.quatavia.models.MandatoryFieldMemberInfo
import com.quatavia.models.MandatoryFieldType
import com.quatavia.models.MandatoryFieldsInfoData
import com.quatavia.models.MyIdLanguageInfo
import com.quatavia.models.SpanRange
import com.quatavia.utils.AttachmentUtil
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.SpanUtil

/**
 * info is a var because updateInfo replaces it wholesale; fileListener, recycler and activity go
 * only to the base adapter.
 */
class AdapterMandatoryFields(
    var info: MandatoryFieldsInfoData,
    fileListener: ProfileAttachmentEditListener,
    recycler: RecyclerView,
    activity: Activity
)  : MultiSectionAdapterWithDefinedHolders(fileListener, recycler, activity) {

    /**
     * Calling redraw here means a new adapter shows its initial info without the caller having to
     * trigger a first draw.
     */
    init {
        redraw()
    }

    companion object {

        /**
         * These view types share one integer space with MandatoryFieldType values and the asthma
         * types, and getHolderForType matches them in order, so a clash would send rows to the
         * earlier branch. Derived values: child title 102, bottom padding 103, padding 104,
         * anaphylaxis 105, other language 106, language bottom 107.
         */
        const val TYPE_HEADER = 100
        const val TYPE_CHILD_TITLE = TYPE_HEADER + 2
        const val TYPE_BOTTOM_PADDING = TYPE_HEADER + 3
        const val TYPE_PADDING = TYPE_HEADER + 4

        // Sections for asthma field
        const val TYPE_ASTHMA_TOP = 41
        /**
         * Set apart from the TYPE_HEADER-based range, but these still must not equal any
         * MandatoryFieldType value used in getHolderForType.
         */
        const val TYPE_ASTHMA_BOTTOM = 42
        /**
         * Fixed name handed to both asthma holders through getChildName; the member's own name is
         * not used there.
         */
        const val DEFAULT_CHILD_NAME = "your child"

        // Sections for anaphylaxis field
        const val TYPE_ANAPHYLAXIS = TYPE_HEADER + 5

        // Sections for language model
        const val TYPE_OTHER_LANGUAGE = TYPE_HEADER + 6
        const val TYPE_LANGUAGE_BOTTOM = TYPE_HEADER + 7

        /**
         * The header's icon goes this many characters before the end of the header string. With a
         * 60-character header the icon covers characters 41 to 42.
         */
        const val ERROR_ICON_SHIFT = 19

    }

    /**
     * False after construction and after updateInfo; validate sets it to true. Holders read it at
     * bind time, so a change only becomes visible after a redraw.
     */
    var shouldHighlight = false


    //region [Sections]
    override fun rebuildSectionIndexes(): Int {
        // Clearing first makes each rebuild start from nothing, so sections left from a previous
        // info or a removed language never survive.
        sectionMap.clear()
        // A running position counter. Each setWithUpdate registers a section at the current value
        // and moves the counter forward, so the order of calls below is the order of rows on
        // screen.
        val currentIndex = SectionIndex(0)
        SectionIndex(titleItemType = TYPE_HEADER).apply {
            setWithUpdate(currentIndex, sectionMap)
        }
        // Members appear in list order, each under its own title row; an empty membersList leaves
        // only the header and bottom padding, two sections in all.
        info.membersList.forEach {
            updateChildSections(it, currentIndex)
        }
        SectionIndex(titleItemType = TYPE_BOTTOM_PADDING).apply {
            setWithUpdate(currentIndex, sectionMap)
        }
        // The final counter value is the total number of rows, including the header and padding.
        return currentIndex.value()
    }

    /**
     * Adds a member's name row and then one section per field. Every field records the position
     * where its section starts, and validate later uses that position to report the first empty
     * field.
     */
    private fun updateChildSections(item: MandatoryFieldMemberInfo, currentIndex: SectionIndex) {
        SectionIndex(
            titleItemType = TYPE_CHILD_TITLE,
            titleString = item.name
        ).setWithUpdate(currentIndex, sectionMap)
        item.fieldsList.forEach {
            // This is stored before the field's section is registered, so it is the section's
            // first row, which is where validate should point.
            it.sectionIndex = currentIndex.value()
            when (it) {
                is MandatoryFieldInfoAnaphylaxis -> {
                    SectionIndex(
                        titleItemType = TYPE_ANAPHYLAXIS,
                        titleItem = it
                    ).setWithUpdate(currentIndex, sectionMap)
                }
                is MandatoryFieldInfoAsthma -> fillSectionsForAsthma(it, currentIndex)
                is MandatoryFieldInfoLanguage -> {
                    makeLanguageSection(it, currentIndex)
                }
                is MandatoryFieldInfoAttachment -> {
                    // Attachment fields are wrapped with a reference to shouldHighlightFunction,
                    // not the flag's current value, so the holder reads the highlight state
                    // whenever it asks rather than the state at build time.
                    SectionIndex(
                        titleItem = BaseRecyclerModel(
                            MandatoryHolderAttachment.MandatoryHolderData(
                                it,
                                this::shouldHighlightFunction,
                                weakAttachmentListener.get()
                            ),
                            MandatoryFieldType.ATTACHMENT.value
                        )
                    ).setWithUpdate(currentIndex, sectionMap)
                }
                else -> {
                    // Fields without a dedicated branch take their view type directly from
                    // fieldInfo.type. That value must have a case in getHolderForType, otherwise
                    // no holder is created for it.
                    SectionIndex(
                        titleItemType = it.fieldInfo.type.value,
                        titleItem = it
                    ).setWithUpdate(currentIndex, sectionMap)
                }
            }
        }
    }

    /**
     * Passed as a function reference to attachment rows so they see later changes made by validate
     * and updateInfo.
     */
    fun shouldHighlightFunction(): Boolean = shouldHighlight

    private fun fillSectionsForAsthma(
        field: MandatoryFieldInfoAsthma,
        currentIndex: SectionIndex
    ) {
        // This local info shadows the adapter's info property inside this method.
        val info = field.asthmaInfo
        val sectionTop = SectionIndex(
            titleItemType = TYPE_ASTHMA_TOP,
            itemType = TYPE_DOC_EDIT
        )
        val sectionBottom = SectionIndex(
            titleItemType = TYPE_ASTHMA_BOTTOM
        )
        // The top section's title is the AsthmaInfo itself, and each plan comment becomes one
        // TYPE_DOC_EDIT row under it; setWithUpdateFull registers the title along with those rows.
        sectionTop.titleItem = info
        //section for comments
        sectionTop.items = info.planComments.map { acm ->
            BaseRecyclerModel(acm, TYPE_DOC_EDIT)
        }
        sectionTop.setWithUpdateFull(currentIndex, sectionMap)
        // The bottom part is added only when hasAsthma is exactly true; a false or null value
        // leaves the field as the top section alone.
        if (field.asthmaInfo.hasAsthma.value == true) {
            sectionBottom.setWithUpdate(currentIndex, sectionMap, info)
        }
    }

    private fun makeLanguageSection(
        fieldInfo: MandatoryFieldInfoLanguage,
        currentIndex: SectionIndex
    ) {
        // One section per language field: a selector title row, one editable row per other
        // language, and a trailing add row that appears because hasAdditionalLastItem is set.
        val secInfo =
            SectionIndex(
                titleItemType = MandatoryFieldType.LANGUAGES_SELECTOR.value,
                itemType = TYPE_OTHER_LANGUAGE,
                lastItemType = TYPE_LANGUAGE_BOTTOM,
                hasAdditionalLastItem = true,
                titleItem = fieldInfo
            )
        // allowEmpty keeps the section even when there are no other languages, so the selector and
        // the add row still show.
        updateIndexes(
            currentIndex, secInfo,
            ProfileUtils.getOtherLanguages(fieldInfo.languages),
            allowEmpty = true,
            status = true,
            fieldInfo
        )
    }
    //endregion

    fun updateInfo(info: MandatoryFieldsInfoData) {
        // Clearing the flag before redraw means a newly supplied data set starts without error
        // marks from an earlier validation.
        shouldHighlight = false
        this.info = info
        redraw()
    }

    fun validate(context: Context): ValidationInfo {
        val errors = ValidationInfo()
        // A negative value means no empty field was found; otherwise it is the sectionIndex stored
        // for the first empty field by updateChildSections.
        val firstInvalid = info.sectionIndexOfFirstEmptyItem()
        if(firstInvalid >= 0) {
            errors.update(R.string.mandatory_page_validation, firstInvalid, context)
            // Error marks only appear after a failed validation, and the redraw makes bound
            // holders pick the new flag up.
            shouldHighlight = true
            redraw()
        }
        return errors
    }
    //region [Holders]
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? = when (viewType) {
        // Maps a view type to a holder inflated from its layout. Types that no branch matches
        // return null.
        TYPE_HEADER -> HeaderViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_conflict_header, parent, false)
        )
        TYPE_CHILD_TITLE -> SectionTitleHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_conflict_section_title, parent, false)
        )
        TYPE_BOTTOM_PADDING -> BottomPaddingHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_default_padding_bottom, parent, false)
        )
        TYPE_PADDING -> DefaultPaddingHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_default_details_padding, parent, false)
        )

        MandatoryFieldType.EDIT_TEXT.value -> EditTextHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_edit, parent, false)
        )
        MandatoryFieldType.ATTACHMENT.value -> MandatoryHolderAttachment(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_attachment, parent, false)
        )
        MandatoryFieldType.EDIT_PHONE.value -> EditPhoneTextHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_edit, parent, false)
        )
        // CRN fields use the same plain edit holder and layout as EDIT_TEXT.
        MandatoryFieldType.CRN.value -> EditTextHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_edit, parent, false)
        )
        MandatoryFieldType.DATE.value -> DateHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_date, parent, false)
        )
        MandatoryFieldType.GENDER.value -> GenderHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_genders, parent, false)
        )
        MandatoryFieldType.FULL_ADDRESS.value -> AddressHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_address, parent, false)
        )
        MandatoryFieldType.STATUS.value -> StatusHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_status, parent, false)
        )
        // The disclaimer reuses the status layout but binds through its own holder class.
        MandatoryFieldType.DISCLAIMER.value -> DisclaimerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_status, parent, false)
        )
        MandatoryFieldType.SPINNER_RELATIONSHIP.value -> SpinnerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_spinner_relationship, parent, false)
        )
        MandatoryFieldType.SPINNER_STATE.value -> SpinnerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_spinner_state, parent, false)
        )
        MandatoryFieldType.SPINNER_COUNTRY.value -> SpinnerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_spinner_country, parent, false)
        )
        MandatoryFieldType.SPINNER_PREFERRED_CONTACT_METHOD.value -> SpinnerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_spinner_contact_method, parent, false)
        )
        MandatoryFieldType.SPINNER_WORK_TIME.value -> SpinnerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_spinner_work_time, parent, false)
        )
        MandatoryFieldType.SPINNER_INDIGENOUS_STATUS.value -> SpinnerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_spinner_indigenous_status, parent, false)
        )
        MandatoryFieldType.SPINNER_FAMILY_STATUS.value -> SpinnerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_spinner_family_status, parent, false)
        )
        MandatoryFieldType.SPINNER_PRIVATE_HEALTH_FUND.value -> SpinnerHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_spinner_health_fund, parent, false)
        )
        MandatoryFieldType.SELECTOR_LEGAL_CUSTODY.value -> LegalCustodyHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_legal_custody, parent, false)
        )
        MandatoryFieldType.SELECTOR_PARENT_ACCESS.value -> ParentAccessHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_legal_custody, parent, false)
        )
        MandatoryFieldType.LANGUAGES_SELECTOR.value -> LanguageTopHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_language_top, parent, false)
        )
        TYPE_ANAPHYLAXIS -> AnaphylaxisHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mandatory_anaphylaxis, parent, false)
        )
        TYPE_OTHER_LANGUAGE -> OtherLanguageHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_languages_edit_other, parent, false)
        )
        TYPE_LANGUAGE_BOTTOM -> AddLanguageHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_add_action_no_divider, parent, false)
        )
        TYPE_ASTHMA_TOP -> AsthmaHolderTop(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mh_asthma_edit, parent, false)
        )
        TYPE_ASTHMA_BOTTOM -> AsthmaHolderBottom(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.list_item_mh_asthma_edit_bottom, parent, false)
        )
        else -> null
    }

    inner class HeaderViewHolder(v: View) : BaseViewHolder(v) {
        private val txtHeader: TextView = v.findViewById(R.id.txt_header_text)

        init {
            // The header is built once, when the holder is created, because update does nothing,
            // so the text does not change on rebind.
            val headerText = txtHeader.context.getString(R.string.mandatory_popup_header)
            val span = SpannableString(headerText)
            // The range covers exactly one character at length minus ERROR_ICON_SHIFT, and that
            // character is replaced by the red error icon.
            val range = SpanRange(
                headerText.length - ERROR_ICON_SHIFT,
                headerText.length - ERROR_ICON_SHIFT + 1
            )
            SpanUtil.applyIcon(span, range, txtHeader.context, R.drawable.ic_error_red_16, 1)
            txtHeader.text = span
        }

        /**
         * No per-position data, so rebinding leaves the text set in init unchanged.
         */
        override fun update(position: Int) {
        }
    }

    inner class SectionTitleHolder(v: View) : BaseViewHolder(v) {
        val txtTitle: TextView = v.findViewById(R.id.txt_section_title)
        override fun update(position: Int) {
            // Shows the member name stored as titleString by updateChildSections; if no section is
            // registered at this position, the text is set to null.
            txtTitle.text = sectionMap[position]?.titleString
        }
    }

    open inner class EditTextHolder(v: View) : MandatoryHolderEdit(v) {
        /**
         * The safe cast returns null when the row at this position holds a different model, so a
         * mismatched view type gives no item instead of a crash.
         */
        override fun getItem(position: Int): MandatoryFieldInfoString? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoString

        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight
    }

    inner class EditPhoneTextHolder(v: View) : EditTextHolder(v) {
            init {
                // Asks for the numeric keyboard; the stored value is also filtered in
                // onEditChanged, since the keyboard alone does not restrict pasted text.
                editData.inputType = InputType.TYPE_CLASS_NUMBER
            }
            override fun onEditChanged() {
                getItem(bindingAdapterPosition)?.let {
                    // Stores the typed text passed through numberOnly, not the raw text, so the
                    // model's value can differ from what the field shows.
                    it.data = editData.text.toString().numberOnly()
                }
            }
    }

    open inner class DateHolder(v: View) : MandatoryHolderDate(v) {
        override fun getItem(position: Int): MandatoryFieldInfoDate? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoDate

        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight
    }

    open inner class StatusHolder(v: View) : MandatoryHolderStatus(v) {
        override fun getItem(position: Int): MandatoryFieldInfoStatus? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoStatus
        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight
    }

    open inner class DisclaimerHolder(v: View) : MandatoryHolderDisclaimer(v) {
        override fun getItem(position: Int): MandatoryFieldInfoStatus? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoStatus
        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight
    }


    open inner class SpinnerHolder(v: View) : MandatoryHolderSpinner(v) {
        override fun getItem(position: Int): MandatoryFieldInfoString? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoString
        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight

    }

    open inner class AddressHolder(v: View) : MandatoryFullAddressHolder(v) {
        override fun getItem(position: Int): MandatoryFieldInfoAddress? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoAddress
        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight
    }

    open inner class GenderHolder(v: View) : MandatoryHolderGender(v) {
        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight
        override fun getItem(position: Int): MandatoryFieldInfoString? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoString
    }

    open inner class LegalCustodyHolder(v: View) : MandatoryLegalCustodyHolder(v) {
        override fun getItem(position: Int): MandatoryFieldInfoString? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoString
        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight
    }

    open inner class ParentAccessHolder(v: View) : MandatoryParentAccessHolder(v) {
        override fun getItem(position: Int): MandatoryFieldInfoString? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoString
        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight
    }

    open inner class AnaphylaxisHolder(v: View) : MandatoryAnaphylaxisHolder(v) {
        /**
         * Read through the weak reference each time, so this is null once the listener has been
         * released.
         */
        override val filesListener: ProfileAttachmentEditListener? get() = weakAttachmentListener.get()
        override fun getItem(position: Int): MandatoryFieldInfoAnaphylaxis? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoAnaphylaxis
        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight
    }

    open inner class LanguageTopHolder(v: View) : MandatoryLanguageTopHolder(v) {
        override fun getItem(position: Int): MandatoryFieldInfoLanguage? =
            sectionMap[position]?.getItem(position) as? MandatoryFieldInfoLanguage
        override fun shouldHighlight(): Boolean = this@AdapterMandatoryFields.shouldHighlight

    }

    open inner class OtherLanguageHolder(v: View) : MyIdHeritageOtherLanguageEdit(v) {

        override fun onRemove(language: MyIdLanguageInfo) {
            // The language being removed is a child row, so the owning MandatoryFieldInfoLanguage
            // is taken from its section's title item; if that is missing, nothing happens.
            val info = sectionMap[bindingAdapterPosition]?.titleItem as? MandatoryFieldInfoLanguage ?: return
            info.removeLanguage(language)
            // A full redraw is needed because removing a language changes the section's row count
            // and shifts every later position.
            redraw()
        }

        override fun getInfo(position: Int): MyIdLanguageInfo? = sectionMap[position]?.getItem(position) as? MyIdLanguageInfo
    }

    open inner class AddLanguageHolder(v: View) : FullActionViewHolder(v) {

        init {
            setLabel(R.string.profile_my_id_heritage_language_add)
        }

        override fun onAction(adapterPosition: Int) {
            // Same lookup as removal: the add row belongs to the language section, whose title
            // holds the field model.
            val info = sectionMap[adapterPosition]?.titleItem as? MandatoryFieldInfoLanguage ?: return
            info.addLanguage()
            redraw()
        }

        override fun update(position: Int) {
        }
    }

    inner class AsthmaHolderTop(v: View) : MyHealthAsthmaEditTop(v) {
        override fun redrawMedicalPlan() {
            redraw()
        }

        override fun onAttachNewAsthmaFile() {
            // The request carries this row's position; the result comes back through
            // onAttachmentResult with that same position, so the section can be found again.
            weakAttachmentListener.get()?.onAttachmentClicked(
                attachmentComment = AttachmentCommentModel.build(""),
                adapterPosition = bindingAdapterPosition, options = ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF
            )
        }

        override fun getInfo(position: Int): AsthmaInfo?  = getAsthmaFieldFromSection(position)

        /**
         * Uses the fixed DEFAULT_CHILD_NAME, not the member's name.
         */
        override fun getChildName(): String  = DEFAULT_CHILD_NAME
    }

    inner class AsthmaHolderBottom(v: View) : MyHealthAsthmaEditBottom(v) {
        override fun getInfo(position: Int): AsthmaInfo? = getAsthmaFieldFromSection(position)

        override fun getChildName(): String  = DEFAULT_CHILD_NAME
    }

    /**
     * Both asthma holders read their model through this method. It returns null for any row whose
     * unwrapped item is not an AsthmaInfo.
     */
    fun getAsthmaFieldFromSection(position: Int): AsthmaInfo? {
        val item = getItemFromSectionUnwrapRecyclerModel(position)
        if (item is AsthmaInfo) return item
        return null
    }

    fun onAttachmentResult(dialogWaitingPosition: Int, fileItem: AttachmentCommentModel) {
        // A position with no registered section, for example one removed by a redraw while the
        // picker was open, ignores the result.
        val section = sectionMap[dialogWaitingPosition] ?: return
        val titleInfo = section.titleItem
        // Results for rows that do not belong to asthma only need that row rebound, which assumes
        // the holder's own model already holds the file.
        if (titleInfo == null || titleInfo !is AsthmaInfo) {
            updateItem(dialogWaitingPosition)
            return
        }
        // For asthma, the file is merged into the new plan's multi-file list, and the helper
        // reports how much of the list has to be refreshed.
        processAttachmentResult(AttachmentUtil.updateMultiFilesList(
            list = titleInfo.newPlanInfo.multipleComments.value,
            fileItem = fileItem,
            dialogWaitingPosition = dialogWaitingPosition
        ))
    }

    private fun processAttachmentResult(result: AttachmentUtil.Companion.UpdateItems) {
        // NONE leaves the list as it is, REDRAW rebuilds all sections, and SINGLE rebinds one
        // position; exhaustive makes the compiler require a branch for every result.
        when(result) {
            AttachmentUtil.Companion.UpdateItems.NONE -> { }
            AttachmentUtil.Companion.UpdateItems.REDRAW -> redraw()
            is AttachmentUtil.Companion.UpdateItems.SINGLE -> updateItem(result.position)
        }.exhaustive
    }

   //endregion
}
