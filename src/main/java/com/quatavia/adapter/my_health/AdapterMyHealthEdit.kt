/*
 * Drives an editable health profile in a RecyclerView by turning one MyHealthModelEdit into a flat
 * list of typed rows. Each rebuild walks the model in a fixed order with one shared counter. The
 * walk gives every SectionIndex its start position and records in sectionMap which section owns
 * each position. getItemViewType, every holder and the validators look positions up through that
 * map and those indexes, so they reflect only the latest rebuild. Holders write user edits
 * straight into info, and switches that change which rows exist update the model and then call
 * redraw. Several sections are laid out only for child profiles, and validation reports each
 * problem at the position of the section it belongs to.
 */
package com.quatavia.adapter.my_health

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageButton
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.BaseItemWithJustAttachmentFileEdit
import com.quatavia.adapter.BaseMhImmunisationEditHolder
import com.quatavia.adapter.MhServiceEditHolder
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.SectionWithHint
import com.quatavia.adapter.decorators.DividerInfoSeparated
import com.quatavia.adapter.decorators.DividerInfoSimple
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.FullActionViewHolder
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.base.BaseViewHolder
import com.quatavia.base.ToastListener
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.ViewHelper
import com.quatavia.models.AsthmaInfo
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import com.quatavia.models.CiAllergiesModel
import com.quatavia.models.CiMedicalCondition
import com.quatavia.models.CommentType
import com.quatavia.models.CommentsData
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.MedicalInfoModelWithMultipleAttachments
import com.quatavia.models.MedicationItem
import com.quatavia.models.MhEditMedicationsData
import com.quatavia.models.MhServiceEdit
import com.quatavia.models.MyHealthModelEdit
import com.quatavia.models.SingleLineLabel
import com.quatavia.models.exhaustive
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.HealthServiceMap
import com.quatavia.singleton.maps.KeyValue
import com.quatavia.utils.AttachmentUtil
import com.quatavia.utils.validators.DataField
import com.quatavia.utils.validators.DataModelValidator
import com.quatavia.utils.validators.validateAttachment
import com.quatavia.utils.validators.validateHasAttachment
import com.quatavia.utils.validators.validateNotEmpty
import com.quatavia.utils.validators.validateNotNull
import com.quatavia.utils.validators.validateStatus
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewProfileItemStatus

import java.lang.ref.WeakReference

/**
 * childName is used in labels: the services title, fillLabels, the immunisation message and the
 * asthma holders. The attachment listener and recycler go to the base class; the toast and service
 * listeners are kept here only through weak references.
 */
class AdapterMyHealthEdit(val info: MyHealthModelEdit, context: Activity, val childName: String,
                          listener: ProfileAttachmentEditListener,
                          serviceListener: ServiceSelectionListener,
                          toastListener: ToastListener,
                          recycler: RecyclerView) :
        MultiSectionAdapterWithDefinedHolders(listener, recycler, context) {

    /**
     * Held as WeakReference, so every call goes through get() and is silently skipped once the
     * referent has been collected.
     */
    val weakToastListener = WeakReference(toastListener)
    val weakServiceListener = WeakReference(serviceListener)
    /**
     * Gives service rows their type title and builds the list of services that can still be added.
     */
    val serviceTypeMap: ConstantMap = HealthServiceMap.getInstance(context)

    val defaultMargin = context.resources.getDimensionPixelSize(R.dimen.default_details_margin)
    /**
     * Indent for sub-item rows, 80% of the default margin with the fraction truncated; for example
     * 20 px gives 16 and 15 px gives 12.
     */
    val subItemAdditionalMargin = (defaultMargin * 0.8).toInt()
    /**
     * Extra top margin that only SubtitleWithAttachment applies.
     */
    val additionalTopMargin = context.resources.getDimensionPixelSize(R.dimen.mh_items_padding)

    /**
     * Colour given to top-level titles: plain-text section titles, heavy switch titles and heavy
     * comment titles.
     */
    val mainTitleColor =
            ContextCompat.getColor(context, R.color.colorPrimaryHH)

    /**
     * Share-comment sections filled by updateOldStyleTextAttachmentWithShareComment; their title
     * item and item list are replaced on every rebuild.
     */
    private val medicalOperationsIndex = SectionIndex(itemType = TYPE_SHARE_COMMENT)

    private val medicalOperationsPlanIndex = SectionIndex(itemType = TYPE_SHARE_COMMENT)
    private val allergiesPlanIndex = SectionIndex(itemType = TYPE_SHARE_COMMENT)
    private val foodAllergiesPlanIndex = SectionIndex(itemType = TYPE_SHARE_COMMENT)

    /**
     * The general-info row is laid out first and is the only section built with a leading
     * positional argument.
     */
    private val generalIndex = SectionIndex(0, TYPE_GENERAL_INFO, R.string.profile_general)
    private val medicareIndex = SectionIndex(titleItemType = TYPE_MEDICARE)

    /**
     * Plain text title followed by one status row per authorisation entry.
     */
    private val authorisationSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_TEXT, titleResId = R.string.profile_authorisations,
            itemType = TYPE_ITEM_STATUS_WITH_DIVIDER)

    private val medicalConditionsSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_STATUS, titleResId = R.string.profile_critical_info_medical_conditions_section)
    /**
     * The allergies header row is an AllergiesStatusHolder, and each attached allergy file follows
     * it as its own file row.
     */
    private val allergiesSectionIndex = SectionIndex(titleItemType = TYPE_ITEM_ALLERGY_STATUS, titleResId = R.string.profile_critical_info_allergies,
            itemType = TYPE_JUST_FILE)

    /**
     * One shared model object serves as the header row for the food, medication, insect and other
     * allergy subsections, so every one of those headers has the same divider settings.
     */
    val allergySubsectionHeaderItem = BaseRecyclerModel<Any?>(null, TYPE_SECTION_ALLERGY_TITLE,
            newDividerInfo = DividerInfoSeparated(null, DividerInfoSimple(0, 0, color = Color.parseColor("#cdcdcd"))))
    private val foodAllergiesTitleSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_food_allergy, titleItem = this.allergySubsectionHeaderItem)
    /**
     * Food items carry no title of their own because the food header is placed separately, with
     * the food plan between the header and these items; the last food row is a text-comment row.
     */
    private val foodAllergiesItemsSectionIndex = SectionIndex(itemType = TYPE_SUB_ITEM_JUST_STATUS, lastItemType = TYPE_SUB_ITEM_TEXT_COMMENT)
    private val medicationAllergiesSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_medication_allergy,
            titleItem = allergySubsectionHeaderItem, itemType = TYPE_SUB_ITEM_JUST_STATUS, lastItemType = TYPE_SUB_ITEM_TEXT_COMMENT)
    private val insectAllergiesSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_insect_allergy,
            titleItem = allergySubsectionHeaderItem, itemType = TYPE_SUB_ITEM_JUST_STATUS, lastItemType = TYPE_SUB_ITEM_TEXT_COMMENT)
    private val otherAllergiesSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_other_allergy, titleItem = allergySubsectionHeaderItem,
            itemType = TYPE_SUB_ITEM_JUST_STATUS, lastItemType = TYPE_SUB_ITEM_TEXT_COMMENT)

    /**
     * Eyes and intolerance each use a switch subtitle followed by text-comment rows.
     */
    private val eyesSectionSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_SUBTITLE_JUST_STATUS, titleResId = R.string.profile_critical_info_eye,
            itemType = TYPE_SUB_ITEM_TEXT_COMMENT)
    private val intoleranceSectionSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_SUBTITLE_JUST_STATUS, titleResId = R.string.profile_critical_info_intolerance,
            itemType = TYPE_SUB_ITEM_TEXT_COMMENT)
    /**
     * Other issues has no title resource; its rows are text comments except the last, which also
     * takes an attachment.
     */
    private val otherIssuesSectionSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_TEXT, itemType = TYPE_ITEM_TEXT_COMMENT,
            lastItemType = TYPE_ITEM_ATTACHMENT_WITH_TEXT)

    private val behaviourSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_STATUS, titleResId = R.string.profile_critical_info_behaviour_info,
            itemType = TYPE_ITEM_TEXT_COMMENT)
    private val familySectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_TEXT, titleResId = R.string.profile_family,
            itemType = TYPE_ITEM_TEXT_COMMENT)

    /**
     * Diet and medications are both single title rows that carry a comment; view types 6 and 7
     * both create TitleWithAttachmentHeavy.
     */
    private val dietSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_WITH_COMMENT_HEAVY, titleResId = R.string.profile_critical_info_diet_requirements)

    private val medicationSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_WITH_COMMENT, titleResId = R.string.profile_critical_info_medications)

    /**
     * A switch title, one editable row per medication, and an extra trailing add row that stays in
     * the section even when the list is empty.
     */
    private val regularMedicationsSectionIndex = SectionIndex(titleItemType = TYPE_MEDICATION_SECTION, titleResId = R.string.profile_regular_medications_edit,
            itemType = TYPE_MEDICATION_ITEM, lastItemType = TYPE_MEDICATION_ADD, hasAdditionalLastItem = true)
    private val nonRegularMedicationsSectionIndex = SectionIndex(titleItemType = TYPE_MEDICATION_SECTION, titleResId = R.string.profile_non_regular_medications_edit,
            itemType = TYPE_MEDICATION_ITEM, lastItemType = TYPE_MEDICATION_ADD, hasAdditionalLastItem = true)

    /**
     * The services title is formatted once, at construction, with childName.
     */
    private val servicesSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_TEXT, itemType = TYPE_SERVICE_ITEM,
            titleString = context.getString(R.string.profile_services_title_template, childName))
    private val addServiceSectionIndex = SectionIndex(titleItemType = TYPE_ADD_SERVICE, titleResId = R.string.profile_edit_add_service)

    /**
     * Immunisation is a single row whose upload hint comes from ImmunisationSection.
     */
    private val immunisationSectionIndex = ImmunisationSection()
    private val anaphylaxisTitleSection = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_TEXT, titleResId = R.string.profile_anaphylaxis)
    /**
     * The anaphylaxis status row's answer decides whether the injection, plan and risk sections
     * are laid out at all.
     */
    val anaphylaxisStatusSection = SectionIndex(titleItemType = TYPE_ITEM_STATUS_WITH_DIVIDER, titleResId = R.string.profile_anaphylaxis)
    private val injectionStatusSection = SectionIndex(titleItemType = TYPE_ITEM_TEXT_COMMENT)

    //children only
    val riskInfoSection: SectionIndex = RiskInfoSection()
    /**
     * Both sections are matched by identity in onAttachmentResult and ItemWithJustAttachmentFile
     * to route file results and to force a full redraw on switch changes.
     */
    val planInfoSection: SectionIndex = PlanInfoSection()

    /**
     * The top asthma row holds AsthmaInfo, and its plan comments follow it as file rows; the
     * bottom row is added only when asthma is answered yes.
     */
    private val asthmaSectionTopIndex = SectionIndex(titleItemType = TYPE_ASTHMA_TOP, itemType = TYPE_JUST_FILE)
    private val asthmaSectionBottomIndex = SectionIndex(titleItemType = TYPE_ASTHMA_BOTTOM)

    /**
     * Created on first use and then shared by every full-width divider row, so all of them get the
     * same top padding of marginValuesManager.defaultMargin.
     */
    private val defaultTopMarginInfo by lazy {
        PaddingInfo(0, marginValuesManager.defaultMargin, 0, 0)
    }

    init {
        // Runs once per adapter, before any rows are built, with the child name passed in.
        info.fillLabels(context, childName)
    }

    /**
     * One holder class per view type, each inflated into parent without attaching. Some types
     * share a layout but differ in holder, for example TYPE_ITEM_DIVIDER and TYPE_DIVIDER_FULL. An
     * unknown type yields null for the base class to handle.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? =
            when (viewType) {
                TYPE_GENERAL_INFO ->
                    GeneralInfoViewHolder(
                            LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_health_general_info_edit, parent, false)
                    )
                TYPE_MEDICARE ->
                    MedicareInfoHolder(
                            LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_medicare_edit, parent, false))
                TYPE_SECTION_TITLE_WITH_COMMENT ->
                    TitleWithAttachmentHeavy(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_edit_title, parent, false))
                TYPE_SECTION_TITLE_WITH_COMMENT_HEAVY ->
                    TitleWithAttachmentHeavy(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_edit_title, parent, false))
                TYPE_SECTION_SUBTITLE_WITH_COMMENT ->
                    SubtitleWithAttachment(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_edit, parent, false))
                TYPE_SUB_SECTION_TITLE_WITH_COMMENT ->
                    SubSectionWithAttachment(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_edit_title, parent, false))
                TYPE_ITEM_DIVIDER ->
                    DividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_divider, parent, false))
                TYPE_ITEM_DIVIDER_LEFT_MARGIN ->
                    DividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_divider_left_margin, parent, false))
                TYPE_PADDING ->
                    DefaultPaddingHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_padding_bottom, parent, false))
                TYPE_SECTION_TITLE_JUST_STATUS ->
                    SectionTitleJustStatusView(LayoutInflater.from(parent.context).inflate(R.layout.list_item_section_title_with_switch_edit, parent, false))

                TYPE_SECTION_TITLE_JUST_TEXT ->
                    SectionTitleJustTextView(LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_edit_section_title, parent, false))
                TYPE_SECTION_ALLERGY_TITLE ->
                    AllergyTitleView(LayoutInflater.from(parent.context).inflate(R.layout.list_item_allergy_section, parent, false))
                TYPE_SERVICE_ITEM ->
                    ServiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_health_service_edit, parent, false))
                TYPE_ADD_SERVICE ->
                    AddServiceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_action, parent, false))
                TYPE_IMMUNISATION ->
                    ImmunisationItem(LayoutInflater.from(parent.context).inflate(R.layout.list_item_immunisation_edit, parent, false))
                TYPE_ITEM_STATUS_WITHOUT_DIVIDER ->
                    StatusWithoutDividerViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_status_view, parent, false))

                TYPE_SECTION_SUBTITLE_JUST_STATUS ->
                    SectionSubTitleJustStatusView(LayoutInflater.from(parent.context).inflate(R.layout.list_item_section_subtitle_with_switch_edit, parent, false))

                TYPE_ITEM_STATUS_WITH_DIVIDER ->
                    StatusWithDividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_just_status, parent, false))
                TYPE_ITEM_TEXT_COMMENT ->
                    BaseItemWithTextComment(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_edit, parent, false))
                TYPE_ITEM_ATTACHMENT_WITH_TEXT ->
                    BaseItemWithAttachmentTextComment(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_edit, parent, false))

                TYPE_SUB_ITEM_JUST_STATUS ->
                    SubStatusWithDividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_just_status, parent, false))
                TYPE_SUB_ITEM_TEXT_COMMENT ->
                    SubBaseItemWithTextComment(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_edit, parent, false))
                TYPE_SUB_ITEM_ATTACHMENT ->
                    SubBaseItemWithAttachmentTextComment(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_edit, parent, false))

                TYPE_ITEM_ONLY_ATTACHMENT ->
                    ItemWithJustAttachmentFile(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_edit_just_attachment, parent, false))
                TYPE_MEDICATION_SECTION ->
                    MedicationsSectionTitle(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medication_section, parent, false))
                TYPE_MEDICATION_ITEM ->
                    MedicationItemViewModel(LayoutInflater.from(parent.context).inflate(R.layout.list_item_medication_edit, parent, false))
                TYPE_MEDICATION_ADD ->
                    AddMedicationHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_add_action_no_divider, parent, false))
                TYPE_JUST_FILE ->
                    FileAttachmentHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_attachment_edit, parent, false))
                TYPE_ITEM_ALLERGY_STATUS ->
                    AllergiesStatusHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_alergies_status, parent, false))
                TYPE_SECTION_SUBTITLE_JUST_TEXT ->
                    SectionSubTitleJustTextView(LayoutInflater.from(parent.context).inflate(R.layout.list_item_details_section_title, parent, false))

                TYPE_DIVIDER_FULL ->
                    DefaultDividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_divider, parent, false))
                TYPE_DIVIDER_MARGIN_START ->
                    DefaultDividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_divider_start_marging, parent, false))
                TYPE_DIVIDER_MARGIN_START_WITHOUT_TOP_PADDING ->
                    DefaultDividerHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_divider_start_marging_no_top, parent, false))

                TYPE_ASTHMA_TOP ->
                    AsthmaHolderTop(LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_asthma_edit, parent, false))
                TYPE_ASTHMA_BOTTOM ->
                    AsthmaHolderBottom(LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_asthma_edit_bottom, parent, false))
                else -> null
            }

    /**
     * itemsSize is kept by the base class.
     */
    override fun getItemCount(): Int = itemsSize

    /**
     * The base class's rebuild hook runs the full layout walk in updateIndexes.
     */
    override fun rebuildSectionIndexes() = updateIndexes()

    /**
     * Appends a one-row section of the given type at the current counter and advances the counter.
     */
    private fun addDivider(currentIndex: SectionIndex, type: Int) {
        SectionIndex(titleItemType = type).setWithUpdate(currentIndex, sectionMap)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders that are not BaseViewHolder are left unbound.
        if (holder is BaseViewHolder) {
            holder.update(position)
        }
    }

    /**
     * Lays out divider, title and status, and then stops unless the diagnosis status is exactly
     * true, so null counts as no. After a yes it adds the injection row, the plan and risk file
     * sections, and risk share attachments when risk management is on.
     */
    private fun updateAnaphylaxisIndexes(currentIndex: SectionIndex) {
        addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)
        anaphylaxisTitleSection.setWithUpdate(currentIndex, sectionMap)

        // The title item is reassigned on each pass so that the row always points at the current
        // model object.
        anaphylaxisStatusSection.titleItem = info.anyphylaxisItems.hasAnaphylaxis
        anaphylaxisStatusSection.setWithUpdate(currentIndex, sectionMap)

        if (info.anyphylaxisItems.hasAnaphylaxis.status != true) {
            return
        }

        injectionStatusSection.titleItem = info.anyphylaxisItems.autoInjection
        injectionStatusSection.setWithUpdate(currentIndex, sectionMap)
        val medicalManagement = info.anyphylaxisItems.medicalManagement
        // Passing status true always lays out the plan rows. Which file rows appear comes from
        // attachmentsByStatus, and the model object itself is the title item.
        updateIndexes(currentIndex, planInfoSection, medicalManagement.attachmentsByStatus,
                true, medicalManagement.status, medicalManagement)

        val riskManagement = info.anyphylaxisItems.riskManagement
        updateIndexes(currentIndex, riskInfoSection, riskManagement.attachmentsByStatus,
                true, riskManagement.status, riskManagement)

        if (info.anyphylaxisItems.riskManagement.status == true) {
            createShareAttachmentsSection(info.anyphylaxisItems.riskShareAttachments, currentIndex)
        }
    }

    private fun updateAsthmaSection(currentIndex: SectionIndex) {
        // Asthma always gets a divider and the top block with its plan-comment rows.
        addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)
        asthmaSectionTopIndex.titleItem = info.asthmaInfo
        asthmaSectionTopIndex.items = info.asthmaInfo.planComments
        asthmaSectionTopIndex.setWithUpdateFull(currentIndex, sectionMap)
        // Only an explicit true adds the bottom block; null and false leave it out.
        if (info.asthmaInfo.hasAsthma.value == true) {
            asthmaSectionBottomIndex.setWithUpdate(currentIndex, sectionMap)
        }
        // Share comments follow whenever AsthmaInfo says medication data should show, independent
        // of the bottom block check.
        if (info.asthmaInfo.shouldShowMedicationData()) {
            createShareCommentSection(info.asthmaInfo.takeMedicationShareComments, currentIndex)
        }
    }

    /**
     * Each call takes exactly one position. The section is a BaseRecyclerModel of type
     * TYPE_ITEM_DIVIDER carrying the given padding.
     */
    private fun addFullDividerWithPadding(currentIndex: SectionIndex, paddingInfo: PaddingInfo) {
        SectionIndex().setWithUpdate(currentIndex, sectionMap,
                BaseRecyclerModel<Any?>(null, listItemType = TYPE_ITEM_DIVIDER, padding = paddingInfo))
    }

    /**
     * Full layout walk; the order here is the row order on screen. All profiles get general,
     * divider, medicare, medical conditions, services, the add-service row and bottom padding.
     * Child profiles also get authorisations, anaphylaxis, asthma, medications, diet, behaviour,
     * family (when behaviour is on) and immunisation, and most sections are preceded by a divider.
     * Returns the counter after the last row, which is the total row count.
     */
    private fun updateIndexes(): Int {
        // The counter is shared by every helper below; each one places its section at the
        // counter's current value and moves the counter past its rows.
        val currentIndex = SectionIndex(0)

        generalIndex.setWithUpdate(currentIndex, sectionMap)

        addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)

        medicareIndex.setWithUpdate(currentIndex, sectionMap)

        if (info.isChild()) {
            addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)

            updateIndexes(currentIndex, authorisationSectionIndex, info.authorisationInfo.buildAuthorisationData(marginValuesManager))

            updateAnaphylaxisIndexes(currentIndex)
            updateAsthmaSection(currentIndex)

            updateMedicationIndexes(info.medications, currentIndex)
        }

        updateMedicalConditionIndexes(currentIndex)

        if (info.isChild()) {
            addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)

            // Diet is one title row holding the first diet comment, or null when there is none.
            updateIndexWithComments(currentIndex, dietSectionIndex, info.dietRequirements.value.comments.firstOrNull(), info.dietRequirements.value.status)

            // Diet share comments are added only when diet is explicitly on.
            if (info.dietRequirements.value.status == true) {
                createShareCommentSection(info.dietRequirements.value.shareComment, currentIndex)
            }

            addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)

            updateIndexes(currentIndex, behaviourSectionIndex, info.behaviourInfo.value.behaviourItems, info.behaviourInfo.value.behaviourStatus)

            // The family section and its divider exist only while behaviour is explicitly on.
            if (info.behaviourInfo.value.behaviourStatus == true) {
                addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)

                updateIndexes(currentIndex, familySectionIndex, info.familyItems())
            }

            addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)

            // Immunisation is placed here but is registered in sectionMap only at the end of the
            // walk.
            immunisationSectionIndex.set(currentIndex, true)
        }

        addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)

        updateIndexes(currentIndex, servicesSectionIndex, info.getActiveServices())

        addServiceSectionIndex.setWithUpdate(currentIndex, sectionMap)

        // A trailing padding row closes the list.
        SectionIndex(titleItemType = TYPE_PADDING).setWithUpdate(currentIndex, sectionMap)

        // Registers the immunisation section after everything else is placed. This runs for adult
        // profiles too, where the section was not placed in this pass.
        updateMap(immunisationSectionIndex)

        return currentIndex.value()
    }

    /**
     * The switch title is always laid out. The body follows only when the status is exactly true;
     * otherwise only the allergy-related indexes are cleared.
     */
    private fun updateMedicalConditionIndexes(currentIndex: SectionIndex) {
        addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)

        // set receives the status so the title row can show null, false or true.
        medicalConditionsSectionIndex.set(currentIndex, info.medicalCondition.status)
        updateMap(medicalConditionsSectionIndex)

        if (medicalConditionsSectionIndex.status == true) {
            updateMedicalConditionSection(currentIndex, info.medicalCondition)
        } else {
            clearMedicalConditionSection()
        }
    }

    /**
     * Branches on the three-state medications status. With null, the title is shown without
     * storing a comment. With true, the title carries the comment, followed by share comments, the
     * regular list, an indented divider and the non-regular list. With false, the title is shown
     * with its comment cleared.
     */
    private fun updateMedicationIndexes(medicationsData: MhEditMedicationsData, currentIndex: SectionIndex) {
        addFullDividerWithPadding(currentIndex, defaultTopMarginInfo)

        if (medicationsData.status == null) {
            medicationSectionIndex.set(currentIndex, medicationsData.status)
            updateMap(medicationSectionIndex)
        } else if (medicationsData.status == true) {
            updateIndexWithComments(currentIndex, medicationSectionIndex,
                    medicationsData.comment, medicationsData.status)

            createShareCommentSection(medicationsData.commentsData.shareComment, currentIndex)

            // Regular medication data is wrapped in a DataField, while non-regular data is used
            // directly; an off or unanswered list lays out its section without item rows.
            updateIndexes(currentIndex, regularMedicationsSectionIndex,
                    medicationsData.regularMedication.value.medicationsList, medicationsData.regularMedication.value.status)

            // This indented divider always separates the two medication lists.
            SectionIndex(titleItemType = TYPE_ITEM_DIVIDER_LEFT_MARGIN).setWithUpdate(currentIndex, sectionMap)

            updateIndexes(currentIndex, nonRegularMedicationsSectionIndex,
                    medicationsData.nonRegularMedication.medicationsList, medicationsData.nonRegularMedication.status)
        } else {
            updateIndexWithComments(currentIndex, medicationSectionIndex,
                    null, medicationsData.status)
        }
    }

    /**
     * Lays out nothing for adult profiles. For children it builds a sub-section title row that
     * wraps the label and the CommentsData. statusPadding applies to the title row and
     * shareCommentPadding to each share comment row.
     */
    private fun updateOldStyleTextAttachmentWithShareComment(section: SectionIndex,
                                                             @StringRes titleRes: Int,
                                                             currentIndex: SectionIndex,
                                                             data: DataField<CommentsData>,
                                                             statusPadding: PaddingInfo? = null,
                                                             shareCommentPadding: PaddingInfo? = null) {
        if (info.isChild()) {
            section.titleItem = BaseRecyclerModel(
                            OldStyleAttachmentWithTextData(SingleLineLabel(titleRes), data),
                            listItemType = TYPE_SUB_SECTION_TITLE_WITH_COMMENT, padding = statusPadding)

            // Share comment rows exist only while the data status is exactly true. The list is
            // otherwise emptied, so rows from an earlier pass are not carried over.
            if (data.value.status == true) {
                section.items = data.value.shareComment.map {
                    BaseRecyclerModel(it, listItemType = TYPE_SHARE_COMMENT, padding = shareCommentPadding)
                }
            } else {
                section.items = emptyList()
            }

            section.setWithUpdateFull(currentIndex, sectionMap)
        }
    }

    /**
     * Order: operations, then the operations plan when operations are on, then the allergies
     * header and its files, the allergy plan, and the food, medication, insect and other
     * subsections. Eyes, intolerance and other issues come last.
     */
    private fun updateMedicalConditionSection(currentIndex: SectionIndex, condition: CiMedicalCondition) {
        updateOldStyleTextAttachmentWithShareComment(medicalOperationsIndex, R.string.profile_my_health_mc_operations, currentIndex, condition.medicalOperations)

        if (condition.medicalOperations.value.status == true) {
            //medical operations plan
            updateOldStyleTextAttachmentWithShareComment(medicalOperationsPlanIndex, R.string.profile_my_health_mc_operations_plan, currentIndex, condition.medicalOperationsPlan,
                    PaddingInfo(0, marginValuesManager.defaultMarginHalf, 0, 0))
        }

        // When allergies are on, each allergy comment becomes a file row under the header.
        if (condition.allergies.value.enabled == true) {
            updateIndexes(currentIndex, allergiesSectionIndex, condition.allergies.value.comments, condition.allergies.value.enabled ?: false)
        } else {
            // When allergies are off or unanswered, the header still shows with its null or false
            // status but with no file rows.
            updateIndexes(currentIndex, allergiesSectionIndex, emptyList<Any>(), condition.allergies.value.enabled)
        }

        if (condition.allergies.value.enabled == true) {
            updateOldStyleTextAttachmentWithShareComment(allergiesPlanIndex, R.string.profile_my_health_mc_allergies_plan, currentIndex, condition.allergiesPlan,
                    PaddingInfo(0, marginValuesManager.defaultMarginHalf, 0, 0))

            // The shared header object is placed as the food header, ahead of the food plan.
            foodAllergiesTitleSectionIndex.setWithUpdate(currentIndex, sectionMap, allergySubsectionHeaderItem)
            updateOldStyleTextAttachmentWithShareComment(foodAllergiesPlanIndex, R.string.profile_my_health_mc_food_allergies_plan, currentIndex, condition.foodAllergiesPlan,
                    PaddingInfo(subItemAdditionalMargin, marginValuesManager.defaultMarginHalf, 0, 0),
                    shareCommentPadding = PaddingInfo(subItemAdditionalMargin, 0, 0, 0))

            // Food items get no title item because their header was placed above the food plan.
            updateIndexes(currentIndex, foodAllergiesItemsSectionIndex, condition.allergies.value.food, true)

            // Medication, insect and other allergies each get their own copy of the shared header
            // row.
            updateIndexes(currentIndex, medicationAllergiesSectionIndex, condition.allergies.value.medication,
                    true, allergySubsectionHeaderItem)

            updateIndexes(currentIndex, insectAllergiesSectionIndex, condition.allergies.value.insect,
                    true, allergySubsectionHeaderItem)
            updateIndexes(currentIndex, otherAllergiesSectionIndex, condition.allergies.value.other,
                    true, allergySubsectionHeaderItem)
        } else {
            clearAllergiesSection()
        }

        // Eyes and intolerance follow their own statuses, whatever the allergy state.
        updateIndexes(currentIndex, eyesSectionSectionIndex, condition.eyesIssues, condition.eyesStatus)
        updateIndexes(currentIndex, intoleranceSectionSectionIndex, condition.intoleranceList, condition.intoleranceStatus)

        //other issues section
        updateIndexes(currentIndex, otherIssuesSectionSectionIndex, condition.otherIssues)
    }

    /**
     * Only the allergy-related indexes are cleared when medical conditions are off.
     */
    private fun clearMedicalConditionSection() {
        allergiesSectionIndex.clear()
        clearAllergiesSection()
    }

    /**
     * Places a single-row section. It writes the status, registers only the current position in
     * sectionMap, advances the counter by one and stores the comment for the title row's editor.
     * For example, with the counter at 12 the section owns position 12 and the counter becomes 13.
     */
    private fun updateIndexWithComments(currentIndex: SectionIndex,
                                        sectionIndex: SectionIndex,
                                        comment: BaseComment?,
                                        status: Boolean?) {
        sectionIndex.set(currentIndex)
        sectionIndex.status = status
        sectionMap[currentIndex.value()] = sectionIndex
        currentIndex.increase()
        sectionIndex.comment = comment
    }

    //unique items updater
    private fun updateIndexes(currentIndex: SectionIndex,
                              sectionIndex: SectionIndex,
                              itemsList: List<*>,
                              status: Boolean? = true,
                              titleItem: Any? = null) {
        // When status is true, setWithItems advances the counter over the title and item rows, and
        // every position in between is mapped to this section. For example, a move from 10 to 14
        // maps positions 10 to 13. A null or false status lays the section out without items.
        if (status == true) {
            val initialIndex = currentIndex.value()
            // The cast is not checked at run time, so the element types are trusted as given.
            @Suppress("UNCHECKED_CAST")
            sectionIndex.setWithItems(currentIndex, itemsList as List<Any>, status, titleItem)
            updateMap(initialIndex, currentIndex.value(), sectionIndex)
        } else {
            sectionIndex.setWithoutItems(currentIndex, status)
            updateMap(sectionIndex)
        }
    }


    /**
     * Clears the food title, food items and the three other allergy subsections; the shared header
     * object itself is left as it is.
     */
    private fun clearAllergiesSection() {
        foodAllergiesItemsSectionIndex.clear()
        foodAllergiesTitleSectionIndex.clear()
        medicationAllergiesSectionIndex.clear()
        insectAllergiesSectionIndex.clear()
        otherAllergiesSectionIndex.clear()
    }

    override fun getItemViewType(position: Int): Int {
        // A position that no section owns falls back to the status-with-divider type.
        return sectionMap[position]?.getTypeForPosition(position) ?: TYPE_ITEM_STATUS_WITH_DIVIDER
    }

    /**
     * Both the click and the edit path open the same image-or-PDF choice; nothing happens when the
     * attachment listener is gone.
     */
    fun onAttachmentClicked(attachmentComment: AttachmentCommentModel, adapterPosition: Int) {
        weakAttachmentListener.get()?.onAttachmentClicked(attachmentComment, adapterPosition, ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF)
    }

    fun onAttachmentEditClicked(attachmentComment: AttachmentCommentModel, adapterPosition: Int) {
        weakAttachmentListener.get()?.onAttachmentClicked(attachmentComment, adapterPosition, ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF)
    }

    /**
     * Asks the attachment listener to display the file.
     */
    fun onAttachmentViewClicked(attachmentComment: AttachmentCommentModel) {
        weakAttachmentListener.get()?.showFile(attachmentComment)
    }

    /**
     * Returns true when the change is refused, that is when the section is required and the
     * request turns it off; a toast is shown and the caller turns the switch back on. Any other
     * request is applied and returns false.
     */
    private fun checkIfCanDisableSection(section: SectionIndex, required: Boolean, checked: Boolean): Boolean {
        return if (required && !checked) {
            weakToastListener.get()?.showToast(R.string.validation_restrict_disable_section, 0)
            true
        } else {
            performSectionStatusChange(section, checked)
            false
        }
    }

    /**
     * Maps the section, by identity, to the model flag it controls. Sections outside these seven
     * return at once without redraw.
     */
    private fun performSectionStatusChange(section: SectionIndex, checked: Boolean) {
        when (section) {
            medicalConditionsSectionIndex -> info.medicalCondition.status = checked
            allergiesSectionIndex -> info.medicalCondition.allergies.value.enabled = checked
            eyesSectionSectionIndex -> info.medicalCondition.eyesStatus = checked
            intoleranceSectionSectionIndex -> info.medicalCondition.intoleranceStatus = checked
            behaviourSectionIndex -> info.behaviourInfo.value.behaviourStatus = checked
            medicationSectionIndex -> info.medications.status = checked
            dietSectionIndex -> info.dietRequirements.value.status = checked
            else -> return
        }

        redraw()
    }

    /**
     * The return value is true only when a switch must be restored to on. Unmapped positions and
     * non-title rows never refuse. An old-style title writes its own CommentsData status directly
     * and redraws. For example, unchecking required medications shows a toast and returns true, so
     * the switch shows on again.
     */
    fun updateSectionStatus(position: Int, checked: Boolean): Boolean {
        val section = sectionMap[position] ?: return false
        if (!section.isTitleItem(position)) {
            performSectionStatusChange(section, checked)
            return false
        }

        val titleItem = getItemFromSectionUnwrapRecyclerModel(position)

        return if (titleItem !is OldStyleAttachmentWithTextData) {
            when (section) {
                // Only these three sections check the required flag. A required section may be
                // turned on, but a request to turn it off is refused.
                medicationSectionIndex -> checkIfCanDisableSection(section, info.medications.isRequired, checked)
                medicalConditionsSectionIndex -> checkIfCanDisableSection(section, info.medicalCondition.isRequired, checked)
                behaviourSectionIndex -> checkIfCanDisableSection(section, info.behaviourInfo.isRequired, checked)
                else -> {
                    performSectionStatusChange(section, checked)
                    return false
                }
            }
        } else {
            titleItem.comment.value.status = checked
            redraw()
            false
        }
    }

    fun addItemToRegularMedications() {
        // Adds an empty medication and redraws so that its row and input fields appear.
        info.medications.regularMedication.value.addNewItem()
        redraw()
    }

    fun addItemToNonRegularMedications() {
        info.medications.nonRegularMedication.addNewItem()
        redraw()
    }

    /**
     * Drops focus around setText and restores it afterwards. While the text is set, the
     * focus-based TextWatcher in MedicationItemViewModel does not see this field as focused, so
     * the bound value is not written back into the model.
     */
    fun EditText.updateText(text: String) {
        val hadFocus = hasFocus()
        if (hadFocus) {
            clearFocus()
        }

        setText(text)

        if (hadFocus) {
            requestFocus()
        }
    }


    /**
     * Converts the adapter position to the list index within the matching section before removing.
     * Rows from other sections remove nothing, but a redraw still happens.
     */
    fun onMedicationRemove(section: SectionIndex, adapterPosition: Int) {
        if (section == regularMedicationsSectionIndex) {
            info.medications.regularMedication.value.remove(regularMedicationsSectionIndex.itemPositionInOriginList(adapterPosition))
        } else if (section == nonRegularMedicationsSectionIndex) {
            info.medications.nonRegularMedication.remove(nonRegularMedicationsSectionIndex.itemPositionInOriginList(adapterPosition))
        }

        redraw()
    }

    /**
     * Offers only the service types that info does not already use; nothing is shown when the
     * service listener is gone.
     */
    private fun showAddServiceDialog() {
        weakServiceListener.get()?.showServiceSelectionDialog(serviceTypeMap
                .buildUnusedKeyValuesList(info.getUsedServicesList()))
    }

    /**
     * A null selection changes nothing; otherwise the service is added by its key and the list is
     * redrawn.
     */
    fun onServiceSelected(selectedService: KeyValue?) {
        selectedService?.let {
            info.addService(selectedService.key)
            redraw()
        }
    }

    /**
     * Implemented by the host, which shows the picker; the choice comes back through
     * onServiceSelected.
     */
    interface ServiceSelectionListener {
        fun showServiceSelectionDialog(values: List<KeyValue>)
    }

    /**
     * Checks the given model, not necessarily this adapter's info. The error positions, however,
     * come from this adapter's section indexes as they stood at the last rebuild.
     */
    fun validate(info: MyHealthModelEdit, context: Context): ValidationInfo {
        val result = ValidationInfo()
        validateRequiredFields(result, info, context)
        return result
    }

    /**
     * Checks are chained by status. The diagnosis must be answered. A yes requires the injection,
     * management and risk answers. An injection yes checks the device notes, and a yes on
     * management or risk requires at least one attachment. Each error points at its section's
     * position.
     */
    private fun validateAnaphylaxis(result: ValidationInfo, info: MyHealthModelEdit, context: Context) {
        val anyphylaxisItems = info.anyphylaxisItems
        //anaphylaxis status
        anyphylaxisItems.hasAnaphylaxis.statusData.validateNotNull(result,
                R.string.validation_anaphylaxis_diagnose, anaphylaxisStatusSection.value(), context)

        if (anyphylaxisItems.hasAnaphylaxis.status == true) {
            //auto injection status
            info.anyphylaxisItems.autoInjection.statusData.validateNotNull(result,
                    R.string.validation_mh_ai_enabled, injectionStatusSection.value(), context)

            if (info.anyphylaxisItems.autoInjection.status == true) {
                //device notes
                info.anyphylaxisItems.autoInjection.comment?.text?.let {
                    it.validateNotEmpty(result,
                            R.string.validation_auto_injection_device_notes,
                            injectionStatusSection.value(), context)
                }
            }

            //validate multiple attachments plan
            anyphylaxisItems.medicalManagement.statusData.validateNotNull(result,
                    R.string.validation_mh_medical_management_status, planInfoSection.value(), context)
            if (anyphylaxisItems.medicalManagement.status == true) {
                anyphylaxisItems.medicalManagement.multipleComments.validateHasAttachment(
                        result, R.string.validation_mh_medical_management,
                        planInfoSection.value(), context)
            }

            //validate multiple attachments risk
            anyphylaxisItems.riskManagement.statusData.validateNotNull(result,
                    R.string.validation_mh_risk_management_status, riskInfoSection.value(), context)
            if (anyphylaxisItems.riskManagement.status == true) {
                anyphylaxisItems.riskManagement.multipleComments.validateHasAttachment(
                        result, R.string.validation_mh_risk_management,
                        riskInfoSection.value(), context)
            }
        }
    }


    /**
     * General info, medicare, medications, medical conditions, diet, behaviour, immunisation and
     * services are checked for every profile; anaphylaxis and asthma are checked only for
     * children.
     */
    private fun validateRequiredFields(result: ValidationInfo, info: MyHealthModelEdit, context: Context) {
        DataModelValidator.validateMyHealthGeneralInfo(info.generalInfo, result, generalIndex.value(), context)
        DataModelValidator.validateMyHealthMedicareInfo(info.medicareInfo, result, medicareIndex.value(), context)

        if (info.isChild()) {
            //anaphylaxis
            validateAnaphylaxis(result, info, context)

            //asthma
            DataModelValidator.validateMyHealthAsthmaTopSection(info.asthmaInfo, result, asthmaSectionTopIndex.value(), context)
            DataModelValidator.validateMyHealthAsthmaBottomSection(info.asthmaInfo, result, asthmaSectionBottomIndex.value(), context)
        }

        DataModelValidator.validateMyHealthMedication(info.medications, result, regularMedicationsSectionIndex.value(), context)
        DataModelValidator.validateMyHealthNonRegularMedication(info.medications, result, nonRegularMedicationsSectionIndex.value(), context)

        //medical conditions
        DataModelValidator.validateMyHealthMedicalConditions(info.medicalCondition, result, medicalConditionsSectionIndex.value(), context)

        //diet
        info.dietRequirements.validateStatus(result, dietSectionIndex.value(), context,
                R.string.validation_mh_diet)

        //behaviour
        DataModelValidator.validateMyHealthBehaviourInfo(info, result, behaviourSectionIndex.value(),
                familySectionIndex.value(), context)

        //immunisation
        info.immunisationInfo.validateAttachment(result, immunisationSectionIndex.value(),
                context, R.string.validation_mh_immunisation_attach)

        //validate services
        DataModelValidator.validateMyHealthServiceList(info.servicesList, result,
                servicesSectionIndex.firstItemIndex(), context)

        // Nothing is rebound when validation finds no message.
        if (result.message.isNotEmpty()) {
            notifyDataSetChanged() // to invalidate all invalid parts
        }
    }

    /**
     * dialogWaitingPosition is the row that opened the file picker. If that row is no longer
     * mapped, the result is dropped. Plan, risk, asthma plan and allergies keep multi-file lists
     * that AttachmentUtil merges, and any other section just rebinds that one row.
     */
    fun onAttachmentResult(dialogWaitingPosition: Int, fileItem: AttachmentCommentModel) {
        when (sectionMap[dialogWaitingPosition] ?: return) {
            planInfoSection -> {
                onPlanSectionFileResult(dialogWaitingPosition, fileItem)
            }
            riskInfoSection -> {
                onRiskSectionFileResult(dialogWaitingPosition, fileItem)
            }
            asthmaSectionTopIndex -> { //plan
                updateMultiFilesList(info.asthmaInfo.newPlanInfo.multipleComments.value, fileItem,
                        dialogWaitingPosition)
            }
            allergiesSectionIndex -> {
                updateMultiFilesList(info.medicalCondition.allergies.value.comments, fileItem, dialogWaitingPosition)
            }
            else -> {
                updateItem(dialogWaitingPosition)
            }
        }
    }

    private fun onPlanSectionFileResult(dialogWaitingPosition: Int, fileItem: AttachmentCommentModel) {
        updateMultiFilesList(info.anyphylaxisItems.medicalManagement.multipleComments.value, fileItem,
                dialogWaitingPosition)
    }

    /**
     * AttachmentUtil updates the list and reports whether nothing, one row or the whole list needs
     * refreshing.
     */
    private fun updateMultiFilesList(value: MutableList<AttachmentCommentModel>,
                                     fileItem: AttachmentCommentModel,
                                     dialogWaitingPosition: Int) {
        processAttachmentResult(AttachmentUtil.updateMultiFilesList(
                value, fileItem, dialogWaitingPosition))
    }

    private fun onRiskSectionFileResult(dialogWaitingPosition: Int, fileItem: AttachmentCommentModel) {
        updateMultiFilesList(info.anyphylaxisItems.riskManagement.multipleComments.value, fileItem,
                dialogWaitingPosition)
    }

    private fun processAttachmentResult(result: AttachmentUtil.Companion.UpdateItems) {
        // Calling exhaustive on the result makes this when an expression, so every UpdateItems
        // case has to be handled.
        when (result) {
            AttachmentUtil.Companion.UpdateItems.NONE -> {
            }
            AttachmentUtil.Companion.UpdateItems.REDRAW -> {
                redraw()
            }
            is AttachmentUtil.Companion.UpdateItems.SINGLE -> {
                updateItem(result.position)
            }
        }.exhaustive
    }

    /**
     * Every position in the immunisation section gets the same upload hint.
     */
    inner class ImmunisationSection : SectionIndex(titleItemType = TYPE_IMMUNISATION, titleResId = R.string.profile_immunisation), SectionWithHint {
        override fun getUploadFileHint(position: Int): Int? = R.string.profile_edit_immunisation_hint
    }

    /**
     * Risk and plan sections start with an attachment-only switch row followed by file rows, each
     * with its own upload hint.
     */
    inner class RiskInfoSection : SectionIndex(titleItemType = TYPE_ITEM_ONLY_ATTACHMENT, itemType = TYPE_JUST_FILE), SectionWithHint {
        override fun getUploadFileHint(position: Int): Int? = R.string.profile_anaphylaxis_risk_management_upload_hint
    }

    inner class PlanInfoSection : SectionIndex(titleItemType = TYPE_ITEM_ONLY_ATTACHMENT, itemType = TYPE_JUST_FILE), SectionWithHint {
        override fun getUploadFileHint(position: Int): Int? = R.string.profile_anaphylaxis_medical_management_upload_hint
    }


    /**
     * Reads and writes the adapter's own model and routes attachment clicks through the adapter.
     */
    inner class MedicareInfoHolder(generalInfoView: View) : MedicareCardEditViewHolder(generalInfoView) {
        override val info: MyHealthModelEdit get() = this@AdapterMyHealthEdit.info
        override fun onAttachmentClicked(comment: AttachmentCommentModel, adapterPosition: Int) {
            this@AdapterMyHealthEdit.onAttachmentClicked(comment, adapterPosition)
        }
    }

    /**
     * A refresh request from this holder rebinds only its own row.
     */
    inner class GeneralInfoViewHolder(generalInfoView: View) : BaseGeneralInfoViewHolder(generalInfoView) {
        override val info: MyHealthModelEdit get() = this@AdapterMyHealthEdit.info
        override fun getToastListener(): ToastListener? = this@AdapterMyHealthEdit.weakToastListener.get()

        override fun updateView() {
            this@AdapterMyHealthEdit.notifyItemChanged(bindingAdapterPosition)
        }
    }

    /**
     * The top-level variant of the switch title, with the main title colour and a heavy typeface
     * set once when the holder is created.
     */
    inner class SectionTitleJustStatusView(itemView: View) : SectionSubTitleJustStatusView(itemView) {
        init {
            switchStatus.setTextColor(mainTitleColor)
            switchStatus.setHeavyTypeface()
        }
    }

    /**
     * A switch click asks updateSectionStatus to apply the change; when a required section refuses
     * to turn off, the switch is set back to on.
     */
    open inner class SectionSubTitleJustStatusView(itemView: View) : BaseViewHolder(itemView) {
        protected val switchStatus: ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)

        init {
            switchStatus.setOnClickListener {
                if (this@AdapterMyHealthEdit.updateSectionStatus(bindingAdapterPosition, switchStatus.isChecked)) {
                    switchStatus.setStatus(true)
                }
            }
        }

        /**
         * Only medical conditions can show a required marker, and only while it is required and
         * still unanswered.
         */
        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            updateTitle(section)

            switchStatus.setStatus(section.status)
            if (section == medicalConditionsSectionIndex) {
                switchStatus.updateState(info.medicalCondition.isRequired && info.medicalCondition.status == null)
            } else {
                switchStatus.hideRequiredState()
            }
        }

        /**
         * A title resource wins over titleString.
         */
        private fun updateTitle(section: SectionIndex) {
            if (section.titleResId == null) {
                switchStatus.setLabel(section.titleString)
            } else {
                switchStatus.setLabel(section.titleResId!!)
            }
        }
    }


    /**
     * The switch writes the regular or non-regular list status and redraws, so item rows and the
     * add row appear or disappear.
     */
    inner class MedicationsSectionTitle(itemView: View) : BaseViewHolder(itemView) {
        private val switchStatus: ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)

        init {
            switchStatus.setSwitchClickListener {
                val section = sectionMap[bindingAdapterPosition] ?: return@setSwitchClickListener

                if (section == regularMedicationsSectionIndex) {
                    info.medications.regularMedication.value.status = switchStatus.isChecked
                } else if (section == nonRegularMedicationsSectionIndex) {
                    info.medications.nonRegularMedication.status = switchStatus.isChecked
                }

                redraw()
            }
        }

        /**
         * Only the regular list can show a required marker, when its DataField is invalid and the
         * status is still null.
         */
        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            updateTitle(section)

            switchStatus.setStatus(section.status)
            val isRequired = section == regularMedicationsSectionIndex && info.medications.regularMedication.isInvalid
            switchStatus.updateState(isRequired && section.status == null)
        }

        private fun updateTitle(section: SectionIndex) {
            if (section.titleResId == null) {
                switchStatus.setLabel(section.titleString)
            } else {
                switchStatus.setLabel(section.titleResId!!)
            }
        }
    }

    /**
     * The action adds an empty medication to whichever list owns this row.
     */
    inner class AddMedicationHolder(itemView: View) : FullActionViewHolder(itemView) {
        override fun onAction(adapterPosition: Int) {
            val section = sectionMap[adapterPosition] ?: return

            if (section == regularMedicationsSectionIndex) {
                addItemToRegularMedications()
            } else if (section == nonRegularMedicationsSectionIndex) {
                addItemToNonRegularMedications()
            }
        }

        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            if (section == regularMedicationsSectionIndex) {
                txtAction.setText(R.string.profile_my_health_add_regular_medication)
            } else if (section == nonRegularMedicationsSectionIndex) {
                txtAction.setText(R.string.profile_my_health_add_non_regular_medication)
            }

            // An error shows only on the regular list's add row, when that list is invalid and has
            // no medications.
            val error = section == regularMedicationsSectionIndex && info.medications.regularMedication.isInvalid &&
                    info.medications.regularMedication.value.medicationsList.isEmpty()
            updateErrorIndicator(error)
        }
    }

    /**
     * Each row edits one MedicationItem, looked up again from sectionMap whenever the text
     * changes.
     */
    inner class MedicationItemViewModel(itemView: View) : BaseViewHolder(itemView) {
        private val btnRemove: ImageButton = itemView.findViewById(R.id.btn_action)
        val editDosage: EditText = itemView.findViewById(R.id.edit_dosage)
        val editMedication: EditTextWithRequiredState = itemView.findViewById(R.id.edit_medication)

        /**
         * One watcher is shared by both fields; afterTextChanged uses the focused field to decide
         * which one the user typed in, so text set without focus is ignored.
         */
        private val textChangeWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                when (itemView.findFocus()) {
                    editMedication -> onMedicationTextChanged()
                    editDosage -> onDosageTextChanged()
                }
            }
        }

        init {
            editDosage.addTextChangedListener(textChangeWatcher)
            editMedication.addTextChangedListener(textChangeWatcher)

            btnRemove.setOnClickListener {
                val section = sectionMap[bindingAdapterPosition] ?: return@setOnClickListener
                onMedicationRemove(section, bindingAdapterPosition)
            }
        }

        /**
         * Locks on the holder. If the current position maps to no section or item, nothing is
         * written.
         */
        @Synchronized
        fun onMedicationTextChanged() {
            (sectionMap[bindingAdapterPosition]?.getItem(bindingAdapterPosition)
                    ?: return).let {
                if (it is MedicationItem) {
                    it.label = editMedication.text.toString()
                }
            }
        }

        @Synchronized
        fun onDosageTextChanged() {
            (sectionMap[bindingAdapterPosition]?.getItem(bindingAdapterPosition)
                    ?: return).let {
                if (it is MedicationItem) {
                    it.dosage = editDosage.text.toString()
                }
            }
        }

        /**
         * The label editor marks itself when empty; the dosage goes through updateText so that
         * binding does not trigger a write-back.
         */
        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            val item = section.getItem(position) ?: return

            if (item is MedicationItem) {
                editMedication.updateTextAndStatusIfEmpty(item.label, item.label.isEmpty())

                editDosage.updateText(item.dosage)
            }
        }
    }

    /**
     * Reads the raw item without unwrapping it, and ignores status changes, so no redraw follows.
     */
    inner class StatusWithoutDividerViewHolder(view: View) : BaseStatusViewHolder(view) {
        override fun getSwitchStatus(): ViewProfileItemStatus = itemView.findViewById(R.id.view_status)

        override fun getInfo(position: Int): MedicalInfoModel? {
            return (sectionMap[position]?.getItem(position)) as? MedicalInfoModel
        }

        init {
            initListener()
        }

        override fun onItemStatusChanged() {
            //ignore
        }
    }

    /**
     * Reads the item after unwrapping any recycler model.
     */
    open inner class StatusWithDividerHolder(itemView: View) : BaseStatusViewHolder(itemView) {
        override fun getSwitchStatus(): ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)

        override fun getInfo(position: Int): MedicalInfoModel? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? MedicalInfoModel
        }

        init {
            initListener()
        }

        /**
         * Only the anaphylaxis status triggers more work: the auto-injection status is updated on
         * the model, then the list is redrawn, since that answer decides whether the rest of the
         * anaphylaxis block is laid out.
         */
        override fun onItemStatusChanged() {
            val section = sectionMap[bindingAdapterPosition] ?: return

            if (section == anaphylaxisStatusSection) {
                info.updateAutoInjectionStatus()
                redraw()
            }
        }
    }

    /**
     * The same status row, indented by subItemAdditionalMargin.
     */
    inner class SubStatusWithDividerHolder(itemView: View) : StatusWithDividerHolder(itemView) {
        val containerView: ConstraintLayout = itemView.findViewById(R.id.view_background)
        init {
            ViewHelper.updateStartMargin(containerView, subItemAdditionalMargin)
        }
    }

    abstract inner class BaseItemViewWithImplementation(itemView: View) : BaseItemView(itemView) {
        /**
         * Comments that are not AttachmentCommentModel are ignored.
         */
        override fun onAttachment(comment: BaseComment?, position: Int) {
            if (comment is AttachmentCommentModel) {
                this@AdapterMyHealthEdit.onAttachmentClicked(comment, position)
            }
        }

        override fun getSection(position: Int): SectionIndex? = sectionMap[position]
    }

    /**
     * Holds the comment as text only; the attachment icons are hidden once, when the holder is
     * created.
     */
    open inner class BaseItemWithTextComment(itemView: View) : BaseItemViewWithImplementation(itemView) {
        init {
            imgAttachmentGroup.visibility = View.GONE //remove attachment if comment here
            imgAttachment.visibility = View.GONE
        }

        /**
         * Writes the editor text into the item as a TEXT comment; rows without a MedicalInfoModel
         * are skipped.
         */
        @Synchronized
        override fun onTextChanged() {
            val item = sectionMap[bindingAdapterPosition]?.getItem(bindingAdapterPosition) ?: return
            if (item is MedicalInfoModel) {
                item.updateCommentText(editDescription.text.toString(), CommentType.TEXT)
            }
        }

        /**
         * The description shows only when status is exactly true.
         */
        override fun updateVisibility(item: MedicalInfoModel) {
            if (item.status == true) {
                showDescription()
            } else {
                hideDescription()
            }
        }

        override fun update(position: Int) {
            val item = sectionMap[position]?.getItem(position) as? MedicalInfoModel ?: return
            updateWithText(item)
        }
    }

    inner class SubBaseItemWithTextComment(itemView: View) : BaseItemWithTextComment(itemView) {
        init {
            // Indent equal to subItemAdditionalMargin, computed the same way.
            ViewHelper.updateStartMargin(containerView, (defaultMargin * 0.8).toInt())
        }
    }

    /**
     * Like the text variant, but the text is saved as an ATTACHMENT comment, and a yes status
     * shows the attachment as well as the description.
     */
    open inner class BaseItemWithAttachmentTextComment(itemView: View) : BaseItemViewWithImplementation(itemView) {
        @Synchronized
        override fun onTextChanged() {
            (sectionMap[bindingAdapterPosition]?.getItem(bindingAdapterPosition)
                    ?: return).let {
                if (it is MedicalInfoModel) {
                    it.updateCommentText(editDescription.text.toString(), CommentType.ATTACHMENT)
                }
            }
        }

        override fun updateVisibility(item: MedicalInfoModel) {
            if (item.status == true) {
                showAttachment()
                showDescription()
            } else {
                hideComment()
            }
        }

        override fun update(position: Int) {
            val item = sectionMap[position]?.getItem(position) as? MedicalInfoModel ?: return
            updateWithAttachment(item)
        }
    }

    inner class SubBaseItemWithAttachmentTextComment(itemView: View) :
            BaseItemWithAttachmentTextComment(itemView) {
        init {
            ViewHelper.updateStartMargin(containerView, (defaultMargin * 0.8).toInt())
        }
    }

    /**
     * Binds one attachment-only switch row.
     */
    inner class ItemWithJustAttachmentFile(itemView: View) : BaseItemWithJustAttachmentFileEdit(itemView) {

        init {
            // A switch click writes the status, restyles and rebinds this row. For risk and plan
            // sections it also redraws the whole list so their file rows can be laid out again.
            switchStatus.setOnClickListener {
                val section = sectionMap[bindingAdapterPosition] ?: return@setOnClickListener
                val item = section.getItem(bindingAdapterPosition) ?: return@setOnClickListener
                if (item is MedicalInfoModel) {
                    item.status = switchStatus.isChecked
                    switchStatus.activeStyle()
                    update(bindingAdapterPosition)
                }
                if (section == riskInfoSection || section == planInfoSection) {
                    redraw()
                }
            }
        }

        override fun onAttachmentEditClicked() {
            getAttachment(bindingAdapterPosition)?.let {
                this@AdapterMyHealthEdit.onAttachmentEditClicked(it, bindingAdapterPosition)
            }
        }

        override fun onShowImageClicked() {
            getAttachment(bindingAdapterPosition)?.let {
                this@AdapterMyHealthEdit.onAttachmentViewClicked(it)
            }
        }

        /**
         * Chooses which attachment an edit or view acts on. Risk and plan rows get a freshly built
         * model each time. A title row uses the section's comment. Any other row uses its
         * MedicalInfoModel's editable attachment, or the item itself when it is an
         * AttachmentCommentModel.
         */
        private fun getAttachment(position: Int): AttachmentCommentModel? {
            val section = sectionMap[position] ?: return null
            return when {
                section == riskInfoSection || section == planInfoSection -> AttachmentCommentModel.build("")
                section.isTitleItem(position) -> {
                    section.comment as? AttachmentCommentModel
                }
                else -> {
                    if (section.getItem(position) != null) {
                        (section.getItem(position) as? MedicalInfoModel)?.attachmentCommentForEdit
                                ?: (section.getItem(position) as? AttachmentCommentModel)
                    } else null
                }
            }
        }

        /**
         * Rows whose item is not a MedicalInfoModel are cleared and their attachment area hidden.
         */
        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            val item = section.getItem(position) ?: return

            val isRequired = section.isRequired(position)

            if (item is MedicalInfoModel) {
                switchStatus.setStatusAndUpdateState(item.status, item.statusData.isInvalid)
                switchStatus.setLabel(item.label)

                // Multi-attachment items hide the divider and show only an add slot, while
                // single-attachment items show their file part with the section's required flag.
                if (item is MedicalInfoModelWithMultipleAttachments) {
                    viewDivider?.visibility = View.GONE
                    updateFilePartForMultiFiles(position, item, section)
                } else {
                    viewDivider?.visibility = View.VISIBLE
                    updateFilePart(position, item, section, isRequired)
                }
            } else {
                switchStatus.clear()
                attachmentView.hideItself()
            }
        }

        private fun updateFilePartForMultiFiles(position: Int,
                                                item: MedicalInfoModelWithMultipleAttachments,
                                                section: SectionIndex) {

            // The add slot appears only while status is true and fewer than MAX_ATTACHMENT_COUNT
            // files exist; for example, 4 files show the slot and 5 hide it. It is flagged as
            // required when the list is empty.
            if (item.status == true && item.multipleComments.value.size < MAX_ATTACHMENT_COUNT) {
                updateAttachment(null, position, section,
                        item.multipleComments.value.isEmpty())
            } else {
                attachmentView.hideItself()
            }
        }
    }

    open inner class SubtitleWithAttachment(itemView: View) : BaseSubtitleWithAttachment(itemView) {
        init {
            // Adds additionalTopMargin above the container.
            ViewHelper.updateTopMargin(containerView, additionalTopMargin)
        }
    }

    inner class TitleWithAttachmentHeavy(itemView: View) : TitleWithAttachment(itemView) {
        init {
            switchStatus.setTextColor(mainTitleColor)
            switchStatus.setHeavyTypeface()
        }
    }

    /**
     * Plain title with attachment; the heavy and sub-section variants restyle it.
     */
    open inner class TitleWithAttachment(itemView: View) : BaseSubtitleWithAttachment(itemView)

    inner class SubSectionWithAttachment(itemView: View) : TitleWithAttachment(itemView) {
        init {
            // Clears the container margins. It adds defaultMarginClose to the top padding and sets
            // the bottom padding to defaultMarginClose, replacing the earlier value.
            CommonHelper.setMargins(containerView, 0, 0, 0, 0)
            switchStatus.defaultStyle()
            switchStatus.setPadding(switchStatus.paddingLeft, switchStatus.paddingTop + marginValuesManager.defaultMarginClose, switchStatus.paddingRight, marginValuesManager.defaultMarginClose)
        }
    }

    /**
     * Serves both old-style titles, which wrap their own CommentsData (operations and plans), and
     * ordinary section titles such as diet and medications, which use the section's status and
     * comment.
     */
    open inner class BaseSubtitleWithAttachment(itemView: View) : BaseItemViewWithImplementation(itemView) {
        override fun onSwitchClicked() {
            // A refused change turns the switch back on.
            if (this@AdapterMyHealthEdit.updateSectionStatus(bindingAdapterPosition, switchStatus.isChecked)) {
                switchStatus.setStatus(true)
            }
        }

        /**
         * Old-style titles edit their own attachment; other titles use the inherited behaviour.
         */
        override fun onAttachmentClicked() {
            val titleItem = getItemFromSectionUnwrapRecyclerModel(bindingAdapterPosition)
            if (titleItem is OldStyleAttachmentWithTextData) {
                onAttachment(titleItem.comment.value.attachmentCommentForEdit, bindingAdapterPosition)
            } else {
                super.onAttachmentClicked()
            }
        }

        /**
         * Old-style titles store the text in their editable attachment. Other titles store it in
         * the comment that updateIndexWithComments placed on the section, and nothing happens when
         * there is none.
         */
        override fun onTextChanged() {
            val titleItem = getItemFromSectionUnwrapRecyclerModel(bindingAdapterPosition)
            if (titleItem is OldStyleAttachmentWithTextData) {
                titleItem.comment.value.attachmentCommentForEdit.text.value = editDescription.text.toString()
            } else {
                sectionMap[bindingAdapterPosition]?.comment?.apply {
                    this.text.value = editDescription.text.toString()
                }
            }
        }

        /**
         * Visibility is set in the update paths below.
         */
        override fun updateVisibility(item: MedicalInfoModel) {
        }

        /**
         * The comment editor shows only while the status is exactly true, and the share comment
         * area is always cleared.
         */
        private fun updateCommentData(item: DataField<CommentsData>) {
            switchStatus.setStatusAndUpdateState(item.value.status, item.isInvalid)
            if (item.value.status == true) {
                updateComment(item.value.attachmentCommentForEdit as BaseComment)
            } else {
                hideComment()
            }
            updateShareComment(null)
        }

        private fun update(item: OldStyleAttachmentWithTextData) {
            val titleRes = item.title.titleRes
            if (titleRes == null) {
                switchStatus.setLabel(item.title.title)
            } else {
                switchStatus.setLabel(titleRes)
            }
            updateCommentData(item.comment)
        }

        /**
         * For ordinary section titles the required marker follows these rules: allergies show it
         * when unanswered and invalid, diet shows it when invalid and unanswered, and all others
         * hide it.
         */
        override fun update(position: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(position)
            if (item is OldStyleAttachmentWithTextData) {
                update(item)
            } else {
                val section = sectionMap[position] ?: return
                switchStatus.setStatus(section.status)

                if (section == allergiesSectionIndex && info.medicalCondition.allergies.value.enabled == null) {
                    switchStatus.updateState(info.medicalCondition.allergies.isInvalid)
                } else if (section == dietSectionIndex) {
                    if (info.dietRequirements.isInvalid && section.status == null) {
                        switchStatus.showAsRequired()
                    } else {
                        switchStatus.hideRequiredState()
                    }
                } else {
                    switchStatus.hideRequiredState()
                }

                update(section)
            }
        }
    }


    /**
     * Subtitle variant with black text instead of the main title colour.
     */
    inner class SectionSubTitleJustTextView(sectionView: View) : SectionTitleJustTextView(sectionView) {
        init {
            txtTitle.setTextColor(Color.BLACK)
        }
    }

    inner class AllergyTitleView(itemView: View) : BaseViewHolder(itemView) {
        private val txtTitle: TextView = itemView.findViewById(R.id.txt_title)

        /**
         * Sets the label only from a title resource; when there is none the text is left
         * unchanged.
         */
        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            section.titleResId?.let {
                txtTitle.setText(it)
            }
        }
    }

    /**
     * Plain section title in the main colour, taken from a resource or from titleString.
     */
    open inner class SectionTitleJustTextView(sectionView: View) : BaseViewHolder(sectionView) {
        val txtTitle: TextView = sectionView.findViewById(R.id.txt_section_title)

        init {
            txtTitle.setTextColor(mainTitleColor)
        }

        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            if (section.titleResId == null) {
                txtTitle.text = section.titleString
            } else {
                txtTitle.setText(section.titleResId!!)
            }
        }
    }

    inner class ServiceViewHolder(itemView: View) : MhServiceEditHolder(itemView) {
        override fun getServiceTypeTitle(type: String): String = serviceTypeMap.getStringKeyParam(type)

        /**
         * Removal only marks the service inactive and redraws, so the service drops out of the
         * layout but stays in the model.
         */
        override fun onServiceRemove(position: Int) {
            servicesSectionIndex.getItem(position)?.also {
                if (it is MhServiceEdit) {
                    it.isActive = false
                    redraw()
                }
            }
        }

        /**
         * Looks the service up in the services section directly, not through sectionMap.
         */
        override fun getService(position: Int): MhServiceEdit? = servicesSectionIndex.getItem(position)?.let {
            it as? MhServiceEdit
        }
    }

    /**
     * The label is fixed when the holder is created, so update has nothing to bind.
     */
    inner class AddServiceViewHolder(view: View) : FullActionViewHolder(view) {
        init {
            txtAction.setText(R.string.profile_edit_add_service)
        }

        override fun update(position: Int) {

        }


        override fun onAction(adapterPosition: Int) {
            showAddServiceDialog()
        }

    }

    /**
     * The immunised message is built once, with the child name.
     */
    inner class ImmunisationItem(view: View) : BaseMhImmunisationEditHolder(view) {
        init {
            updateImmunisedMessage(view.context.getString(R.string.profile_is_immunised_template, childName))
        }

        /**
         * Binds the status and the first comment as the attachment. The required flag comes from
         * that comment's id being invalid and is false when there is no comment.
         */
        override fun update(position: Int) {
            updateStatus(info.immunisationInfo)

            val comment = info.immunisationInfo.value.comments.firstOrNull() as? AttachmentCommentModel
            updateAttachment(comment, position, immunisationSectionIndex as SectionIndex, comment?.id?.isInvalid
                    ?: false)
        }

        override fun getInfo(): DataField<CommentsData> = info.immunisationInfo

        /**
         * Shown when the holder reports that the immunisation answer cannot be changed.
         */
        override fun showCantChangeMessage() {
            weakToastListener.get()?.showToast(R.string.profile_immunisation_restrict_change_message)
        }

        override fun onAttachmentEditClicked() {
            this@AdapterMyHealthEdit.onAttachmentEditClicked(info.immunisationInfo.value.attachmentCommentForEdit,
                    bindingAdapterPosition)
        }

        override fun onShowImageClicked() {
            this@AdapterMyHealthEdit.onAttachmentViewClicked(info.immunisationInfo.value.attachmentCommentForEdit)
        }

    }

    /**
     * Binds rows whose item is an AttachmentCommentModel; other rows are left untouched.
     */
    inner class FileAttachmentHolder(view: View) : EditFileViewHolder(view) {
        override fun onEditClicked(position: Int, item: AttachmentCommentModel) {
            weakAttachmentListener.get()?.onAttachmentClicked(item, position,
                    ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF)
        }

        override fun onShowClicked(position: Int, item: AttachmentCommentModel) {
            weakAttachmentListener.get()?.showFile(item)
        }

        override fun getInfo(position: Int): AttachmentCommentModel? {
            return (sectionMap[position]?.getItem(position)) as? AttachmentCommentModel
        }

        override fun update(position: Int) {
            getInfo(position)?.let {
                update(it)
            }
        }
    }


    /**
     * Adds defaultMarginClose to the top padding of the status view, once per holder.
     */
    inner class AllergiesStatusHolder(view: View) : AllergiesStatusViewHolder(view) {
        init {
            viewStatus.setPadding(viewStatus.paddingLeft, viewStatus.paddingTop + marginValuesManager.defaultMarginClose,
                    viewStatus.paddingRight, viewStatus.paddingBottom)
        }

        override val info: DataField<CiAllergiesModel> get() = this@AdapterMyHealthEdit.info.medicalCondition.allergies

        override fun redraw() {
            this@AdapterMyHealthEdit.redraw()
        }

        /**
         * A new allergy file starts from a freshly built model; its result returns through
         * onAttachmentResult under the allergies section.
         */
        override fun onAttachNewAllergyFile() {
            this@AdapterMyHealthEdit.onAttachmentEditClicked(AttachmentCommentModel.build(""),
                    bindingAdapterPosition)
        }

    }

    inner class AsthmaHolderTop(view: View) : MyHealthAsthmaEditTop(view) {
        override fun redrawMedicalPlan() {
            this@AdapterMyHealthEdit.redraw()
        }

        /**
         * A new plan file starts from a freshly built model; its result is merged into the asthma
         * plan's multi-file list.
         */
        override fun onAttachNewAsthmaFile() {
            this@AdapterMyHealthEdit.onAttachmentEditClicked(AttachmentCommentModel.build(""),
                    bindingAdapterPosition)
        }

        override fun getInfo(position: Int): AsthmaInfo = this@AdapterMyHealthEdit.info.asthmaInfo

        override fun getChildName(): String
            = this@AdapterMyHealthEdit.childName
    }

    inner class AsthmaHolderBottom(view: View) : MyHealthAsthmaEditBottom(view) {
        override fun getInfo(position: Int): AsthmaInfo = this@AdapterMyHealthEdit.info.asthmaInfo

        override fun getChildName(): String
            = this@AdapterMyHealthEdit.childName
    }

    /**
     * View type ids used by getHolderForType and the section indexes; each holder mapping needs
     * its own distinct value.
     */
    companion object {
        const val TYPE_GENERAL_INFO = 2
        const val TYPE_MEDICARE = 3
        const val TYPE_SECTION_TITLE_JUST_STATUS: Int = 4
        const val TYPE_SECTION_SUBTITLE_JUST_STATUS: Int = 5
        const val TYPE_SECTION_TITLE_WITH_COMMENT: Int = 6
        const val TYPE_SECTION_TITLE_WITH_COMMENT_HEAVY: Int = 7
        const val TYPE_SECTION_SUBTITLE_WITH_COMMENT: Int = 8
        const val TYPE_SUB_SECTION_TITLE_WITH_COMMENT: Int = 9

        const val TYPE_ITEM_STATUS_WITH_DIVIDER: Int = 16//has divider
        const val TYPE_ITEM_TEXT_COMMENT: Int = 17
        const val TYPE_ITEM_ATTACHMENT_WITH_TEXT: Int = 18

        const val TYPE_SUB_ITEM_JUST_STATUS: Int = 19
        const val TYPE_SUB_ITEM_TEXT_COMMENT: Int = 20
        const val TYPE_SUB_ITEM_ATTACHMENT: Int = 21

        const val TYPE_SECTION_TITLE_JUST_TEXT: Int = 22
        const val TYPE_SECTION_ALLERGY_TITLE: Int = 23
        const val TYPE_ITEM_ONLY_ATTACHMENT: Int = 24
        const val TYPE_MEDICATION_SECTION: Int = 25
        const val TYPE_MEDICATION_ITEM: Int = 26
        const val TYPE_MEDICATION_ADD: Int = 27
        const val TYPE_SERVICE_ITEM: Int = 28
        const val TYPE_ADD_SERVICE: Int = 29
        const val TYPE_IMMUNISATION: Int = 30
        const val TYPE_ITEM_STATUS_WITHOUT_DIVIDER: Int = 31
        const val TYPE_JUST_FILE: Int = 32
        const val TYPE_ITEM_DIVIDER: Int = 33
        const val TYPE_ITEM_DIVIDER_LEFT_MARGIN: Int = 34

        const val TYPE_ITEM_ALLERGY_STATUS: Int = 35
        const val TYPE_PADDING = 36
        const val TYPE_SECTION_SUBTITLE_JUST_TEXT = 37
        const val TYPE_DIVIDER_FULL = 38
        const val TYPE_DIVIDER_MARGIN_START = 39
        const val TYPE_DIVIDER_MARGIN_START_WITHOUT_TOP_PADDING = 40

        const val TYPE_ASTHMA_TOP = 41
        const val TYPE_ASTHMA_BOTTOM = 42

        /**
         * Upper limit of files for a multi-attachment item; the add slot hides once the limit is
         * reached.
         */
        const val MAX_ATTACHMENT_COUNT = 5
    }


}
