/*
 * Turns one MyHealthModel into a flat, read-only RecyclerView list of health details. Construction
 * walks the model once. A shared SectionIndex cursor starts at 0, and each helper places a section
 * descriptor at the cursor, records the positions it covers in sectionMap and moves the cursor on,
 * so rows appear in the order of the calls in init. The final cursor value becomes itemsSize, the
 * item count. At bind time every inner holder looks up sectionMap[position] and that section's
 * item for the position, and file taps go back through onFileClicked and onCommentClicked to the
 * attachment listener.
 */
package com.quatavia.adapter.my_health

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.base.BaseViewHolder
import com.quatavia.base.ToastListener
import com.quatavia.helpers.StringHelper
import com.quatavia.helpers.ViewHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import com.quatavia.models.CiHealthServiceModel
import com.quatavia.models.CommentsData
import com.quatavia.models.FileInfoModel
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.MedicationItem
import com.quatavia.models.MhEditMedicationsData
import com.quatavia.models.MyHealthModel
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.bodybuilders.EnumIssues
import com.quatavia.utils.parsers.MyHealthParser
import com.quatavia.utils.validators.DataField
import com.quatavia.views.ViewFileAttachmentDetails
import com.quatavia.views.ViewProfileItemStatus

import java.lang.ref.WeakReference

/**
 * The context parameter is not stored here. It is only read by field initializers and init, while
 * holders inflate with parent.context. recycler and filesClickListener go straight to the base
 * class.
 */
class AdapterMyHealthDetails(
        val info: MyHealthModel,
        context: Activity,
        val childName: String,
        filesClickListener: ProfileAttachmentEditListener,
        toastListener: ToastListener,
        recycler: RecyclerView
) : MultiSectionAdapterWithDefinedHolders(filesClickListener, recycler, context) {

    /**
     * Held weakly so the adapter does not keep the toast listener alive. Once it has been
     * collected, get() returns null and immunisation hints are silently dropped.
     */
    val weakToastListener = WeakReference(toastListener)

    /**
     * Pixel size of one indent step. SubItemView shifts its content by one step and SubSubItemView
     * by two, and the food-allergy plan rows get one step as start padding.
     */
    val subItemsAdditionalMargin: Int = context.resources.getDimensionPixelSize(R.dimen.mh_sub_additional_items_margin)

    /**
     * A resolved color int, not a resource id. The main-title holders apply it so top-level
     * headings stand out from subtitles.
     */
    val mainTitleColor = ContextCompat.getColor(context, R.color.colorPrimaryHH)

    /**
     * Places the anaphylaxis block: a title row, the status row and, on a yes, the detail rows.
     * buildAnaphylaxisData runs first so the status item read next reflects freshly built data. A
     * missing item or a null status places nothing, so an unanswered question leaves no orphan
     * heading. A false status gives only the title and status rows. The title is registered before
     * the status row because positions are handed out in call order.
     */
    private fun updateAnaphylaxisIndexes(currentIndex: SectionIndex, context: Context, childName: String) {
        info.buildAnaphylaxisData(childName, context)

        val anaphylaxisItem = info.getAnaphylaxisStatusItem(childName, context) ?: return
        val anaphylaxisIndex = SectionIndex(titleItemType = TYPE_SECTION_ITEM_WITHOUT_DIVIDER, titleItem = anaphylaxisItem)
        if (anaphylaxisItem.status == null) return

        val titleIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_TEXT, titleResId = R.string.profile_anaphylaxis)
        titleIndex.setWithUpdate(currentIndex, sectionMap)

        anaphylaxisIndex.setWithUpdate(currentIndex, sectionMap)

        if (anaphylaxisItem.status == true) {
            updateAnaphylaxisDetailsItemIndexes(currentIndex, context)
        }
    }

    /**
     * Adds the rows shown under a yes answer. Injection is a single comment row. Plan and risk
     * each use a status row as their title, with their comments as attachment rows. forceAdd true
     * keeps that status row even with no comments, but any status other than true clears the
     * section instead.
     */
    private fun updateAnaphylaxisDetailsItemIndexes(currentIndex: SectionIndex, context: Context) {
        val injectionItem = info.getInjectionStatusItem(context)
        if (injectionItem != null) {
            SectionIndex(titleItemType = TYPE_SECTION_ITEM_JUST_COMMENT, titleItem = injectionItem).setWithUpdate(currentIndex, sectionMap)
        }

        val planTypeItem = info.getPlanInfoItem(context)
        if (planTypeItem != null) {
            val planIndex = SectionIndex(titleItemType = TYPE_ITEM_STATUS, itemType = TYPE_ITEM_FILE_ATTACHMENT, titleItem = planTypeItem)
            updateIndexes(currentIndex, planIndex, planTypeItem.getCommentsList(), true, planTypeItem.status, planTypeItem)
        }

        val riskTypeItem = info.getRiskInfoItem(context)
        if (riskTypeItem != null) {
            val riskIndex = SectionIndex(titleItemType = TYPE_ITEM_STATUS, itemType = TYPE_ITEM_FILE_ATTACHMENT, titleItem = riskTypeItem)
            updateIndexes(currentIndex, riskIndex, riskTypeItem.getCommentsList(), true, riskTypeItem.status, riskTypeItem)
            // The share-attachments section is gated on the model's riskInfo status rather than on
            // riskTypeItem, and it lands right after the risk rows.
            if (info.anaphylaxisInfo.riskInfo.status == true) {
                createShareAttachmentsSection(info.anaphylaxisInfo.riskShareAttachments, currentIndex)
            }
        }

    }

    /**
     * The top asthma row appears whenever there is any asthma info. Plan comments, the bottom row
     * and the medication share comments appear only for a definite yes to hasAsthma. The bottom
     * holder therefore always follows the comment rows.
     */
    private fun updateAsthmaIndexes(currentIndex: SectionIndex) {
        if (info.asthmaInfo.hasAnyInfo()) {
            asthmaSectionIndexTop.setWithUpdate(currentIndex, sectionMap)
            if (info.asthmaInfo.hasAsthma.value == true) {
                // Same order as in updateOldStyleTextAttachmentWithShareComment: the item list is
                // set first, then setWithUpdateFull places the section together with it.
                asthmaCommentsSectionIndex.items = info.asthmaInfo.planComments
                asthmaCommentsSectionIndex.setWithUpdateFull(currentIndex, sectionMap)
                asthmaSectionIndexBottom.setWithUpdate(currentIndex, sectionMap)
                if (info.asthmaInfo.shouldShowMedicationData()) {
                    createShareCommentSection(info.asthmaInfo.takeMedicationShareComments, currentIndex)
                }
            }
        }
    }

    /**
     * Child profiles only. Places an attachment-with-text title row followed by share-comment
     * rows. A null status places nothing and leaves the descriptor untouched. With status true and
     * two share comments, the section gets the title model plus two TYPE_SHARE_COMMENT items. With
     * status false the item list is emptied, so only the title row shows the negative answer.
     * attachmentMargin applies to the title row and commentMargin to each comment row.
     */
    private fun updateOldStyleTextAttachmentWithShareComment(
            sectionIndex: SectionIndex,
            titleId: Int,
            currentIndex: SectionIndex,
            itemData: DataField<CommentsData>,
            attachmentMargin: PaddingInfo? = null,
            commentMargin: PaddingInfo? = null
    ) {
        if (itemData.value.status == null) {
            return
        }
        if (info.isChild()) {
            val item = BaseRecyclerModel(OldStyleAttachmentWithTextData(SingleLineLabel(titleId), itemData), TYPE_SUB_SECTION_WITH_TEXT_ATTACHMENT, margins = attachmentMargin)
            sectionIndex.titleItem = item
            if (itemData.value.status == true) {
                sectionIndex.items = itemData.value.shareComment.map {
                    BaseRecyclerModel(it, TYPE_SHARE_COMMENT, margins = commentMargin)
                }
            } else {
                sectionIndex.items = listOf()
            }
            sectionIndex.setWithUpdateFull(currentIndex, sectionMap)
        }
    }


    /**
     * Shown for every profile type whenever the model has any condition data; the child-only parts
     * are filtered inside updateOldStyleTextAttachmentWithShareComment. The header is placed by
     * hand, as updateIndexWithComments does, with its status forced to true because it acts only
     * as a heading.
     */
    private fun updateMedicalConditionIndexes(currentIndex: SectionIndex) {
        val data = info.medicalCondition
        if (data != null && data.hasAnyData()) {
            medicalConditionsSectionIndex.set(currentIndex)
            medicalConditionsSectionIndex.status = true
            sectionMap[currentIndex.value()] = medicalConditionsSectionIndex
            currentIndex.increase()

            updateOldStyleTextAttachmentWithShareComment(medicalOperationsSectionIndex, R.string.profile_my_health_mc_operations, currentIndex, data.medicalOperations)
            // The operations plan is offered only after a yes to operations, and it gets its own
            // margin to sit close under it.
            if (data.medicalOperations.value.status == true) {
                updateOldStyleTextAttachmentWithShareComment(medicalOperationsPlanIndex, R.string.profile_my_health_mc_operations_plan, currentIndex, data.medicalOperationsPlan, PaddingInfo(0, marginValuesManager.defaultMarginHalf, 0, 0))
            }

            // The allergies subtitle is shown for both yes and no. It carries the first allergy
            // comment, and ItemView skips updating the attachment icon for this section.
            if (data.allergies.value.enabled != null) {
                allergiesSectionIndex.status = data.allergies.value.enabled
                allergiesSectionIndex.comment = data.allergies.value.comments.firstOrNull()
                allergiesSectionIndex.setWithUpdate(currentIndex, sectionMap)
            }

            // Everything below needs a yes. It places share comments, the attachment comments
            // (only if any exist) and the plan. Then comes the food heading, which is placed even
            // when the food list is empty, followed by the food, medication, insect and other
            // lists. Each list appears only when it is non-empty, because it uses the default
            // status true with forceAdd false.
            if (data.allergies.value.enabled == true) {
                createShareCommentSection(data.allergies.value.allergiesShareComments, currentIndex)
                updateIndexes(currentIndex, allergiesCommentsSectionIndex, data.allergies.value.comments, false, data.allergies.value.enabled)
                if (data.allergies.value.enabled == true) {
                    updateOldStyleTextAttachmentWithShareComment(allergiesPlanIndex, R.string.profile_my_health_mc_allergies_plan, currentIndex, data.allergiesPlan, PaddingInfo(0, marginValuesManager.defaultMarginHalf, 0, 0))
                }

                foodAllergiesSectionIndex.setWithUpdate(currentIndex, sectionMap)
                // Both the food plan title and its comment rows are indented one step so they nest
                // under the food heading.
                updateOldStyleTextAttachmentWithShareComment(foodAllergiesPlanIndex, R.string.profile_my_health_mc_food_allergies_plan, currentIndex, data.foodAllergiesPlan, PaddingInfo(subItemsAdditionalMargin, marginValuesManager.defaultMarginHalf, 0, 0), PaddingInfo(subItemsAdditionalMargin, 0, 0, 0))
                updateIndexes(currentIndex, foodAllergiesItemsSectionIndex, data.allergies.value.food)

                updateIndexes(currentIndex, medicationAllergiesSectionIndex, data.allergies.value.medication)
                updateIndexes(currentIndex, insectAllergiesSectionIndex, data.allergies.value.insect)
                updateIndexes(currentIndex, otherAllergiesSectionIndex, data.allergies.value.other)
            }

            // forceAdd true means the intolerance and eye subtitles show on a yes even with empty
            // lists, while a no or null removes them. Other issues need at least one item.
            updateIndexes(currentIndex, intoleranceSectionSectionIndex, data.intoleranceList, true, data.intoleranceStatus)
            updateIndexes(currentIndex, eyesSectionSectionIndex, data.eyesIssues, true, data.eyesStatus)
            updateIndexes(currentIndex, otherIssuesSectionSectionIndex, data.otherIssues)
        }
    }

    /**
     * Needs a non-null status and some data. The header row carries the status, the comment row
     * needs comment data, and the share comments follow. Each list sub-section is attempted when
     * its status is yes or when it still holds medications.
     */
    private fun updateMedicationIndexes(medicationsData: MhEditMedicationsData, currentIndex: SectionIndex) {
        if (medicationsData.status != null && medicationsData.hasAnyData()) {
            medicationSectionIndex.setWithUpdateAndStatus(currentIndex, sectionMap, medicationsData.status)

            if (medicationsData.hasCommentData()) {
                medicationCommentSectionIndex.setWithUpdate(currentIndex, sectionMap, medicationsData.comment)
            }
            createShareCommentSection(medicationsData.commentsData.shareComment, currentIndex)

            // Records whether either list branch ran, so that a single closing item follows
            // whichever list came last.
            var shouldShowCommentsIndex = false
            if (medicationsData.regularMedication.value.status == true || medicationsData.regularMedication.value.hasAnyMedications()) {
                updateIndexes(currentIndex, regularMedicationsSectionIndex, medicationsData.regularMedication.value.medicationsList, true, medicationsData.regularMedication.value.status)
                shouldShowCommentsIndex = true
            }
            if (medicationsData.nonRegularMedication.status == true || medicationsData.nonRegularMedication.hasAnyMedications()) {
                updateIndexes(currentIndex, nonRegularMedicationsSectionIndex, medicationsData.nonRegularMedication.medicationsList, true, medicationsData.nonRegularMedication.status)
                shouldShowCommentsIndex = true;
            }

            if (shouldShowCommentsIndex) { // closing item after the medication lists
                val medicationsDivider = SectionIndex(titleItemType = 2000)
                medicationsDivider.setWithUpdate(currentIndex, sectionMap)
            }

        }
    }

    /**
     * Places one row carrying a status and a comment, as used for diet. With status false the row
     * is still placed and shows the negative answer with the comment. A null status clears the
     * descriptor and uses no position.
     */
    private fun updateIndexWithComments(currentIndex: SectionIndex, sectionIndex: SectionIndex, comment: BaseComment?, status: Boolean?) {
        if (status == null) {
            sectionIndex.clear()
        } else {
            sectionIndex.set(currentIndex)
            sectionIndex.status = status
            sectionIndex.comment = comment
            sectionMap[currentIndex.value()] = sectionIndex
            currentIndex.increase()
        }
    }

    /**
     * Core placement rule. Status false or null always clears the section, whatever forceAdd says.
     * With status true, an empty list is placed only when forceAdd is set; otherwise the section
     * is cleared and false is returned. On placement, setWithItems moves the cursor past the
     * section, and updateMap points every position from start up to the new cursor at this
     * descriptor. Holders rely on that mapping to find their rows.
     */
    private fun updateIndexes(
            currentIndex: SectionIndex,
            sectionIndex: SectionIndex,
            itemsList: List<Any>,
            forceAdd: Boolean = false,
            status: Boolean? = true
    ): Boolean {
        if (status == true) {
            if (forceAdd || itemsList.isNotEmpty()) {
                val start = currentIndex.value()
                sectionIndex.setWithItems(currentIndex, itemsList, status)
                updateMap(start, currentIndex.value(), sectionIndex)
                return true
            }
        }
        sectionIndex.clear()
        return false
    }

    /**
     * Section descriptors. titleItemType is the view type of a section's first row, and
     * itemType is the type of its item rows. The fields are declared above init, so they already
     * exist when it runs.
     */
    private val generalIndex = SectionIndex(titleItemType = TYPE_GENERAL_INFO)
    /**
     * The general and medicare rows carry no items. Their holders ignore the section and read
     * info.generalInfo and info.medicareInfo directly.
     */
    private val medicareIndex = SectionIndex(titleItemType = TYPE_MEDICARE)
    private val medicationSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_STATUS, titleResId = R.string.profile_critical_info_medications)
    private val medicationCommentSectionIndex = SectionIndex(titleItemType = TYPE_ATTACHMENT_WITH_DESCRIPTION)
    private val asthmaSectionIndexTop = SectionIndex(titleItemType = TYPE_ASTHMA_TOP)
    private val asthmaCommentsSectionIndex = SectionIndex(itemType = TYPE_ITEM_FILE_ATTACHMENT)
    private val asthmaSectionIndexBottom = SectionIndex(titleItemType = TYPE_ASTHMA_BOTTOM)

    /**
     * Each medication list shows a status subheader, and its items are MedicationItem rows bound
     * by MhMedicationComment.
     */
    private val regularMedicationsSectionIndex = SectionIndex(titleItemType = TYPE_SUB_SECTION_TITLE_JUST_STATUS, titleResId = R.string.profile_regular_medications, itemType = TYPE_MEDICATION_COMMENT)
    private val nonRegularMedicationsSectionIndex = SectionIndex(titleItemType = TYPE_SUB_SECTION_TITLE_JUST_STATUS, titleResId = R.string.profile_non_regular_medications, itemType = TYPE_MEDICATION_COMMENT)

    /**
     * Their item type must match the type given to the BaseRecyclerModel comment rows in
     * updateOldStyleTextAttachmentWithShareComment.
     */
    private val medicalOperationsSectionIndex = SectionIndex(itemType = TYPE_SHARE_COMMENT)
    private val medicalOperationsPlanIndex = SectionIndex(itemType = TYPE_SHARE_COMMENT)

    private val allergiesPlanIndex = SectionIndex(itemType = TYPE_SHARE_COMMENT)
    private val foodAllergiesPlanIndex = SectionIndex(itemType = TYPE_SHARE_COMMENT)

    /**
     * The authorisation title is followed by comment rows from buildAuthorisationData.
     */
    private val authorisationSectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE_JUST_TEXT, titleResId = R.string.profile_authorisations, itemType = TYPE_SECTION_ITEM_JUST_COMMENT)
    private val immunisationSectionIndex = SectionIndex(titleItemType = TYPE_IMMUNISATION, titleResId = R.string.profile_immunisation)
    private val medicalConditionsSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_medical_conditions_section, titleItemType = TYPE_SECTION_TITLE)

    /**
     * TYPE_SECTION_SUBTITLE rows bind through SectionSubTitleView, which shows the section status
     * and comment.
     */
    private val allergiesSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_allergies, titleItemType = TYPE_SECTION_SUBTITLE)
    private val allergiesCommentsSectionIndex = SectionIndex(itemType = TYPE_ITEM_FILE_ATTACHMENT)
    /**
     * Allergy category headings use AllergyTitleView, which reads only titleResId, so these
     * descriptors need a resource id rather than a string.
     */
    private val foodAllergiesSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_food_allergy, titleItemType = TYPE_SECTION_ALLERGY_TITLE, itemType = TYPE_SECTION_SUB_SUB_ITEM)
    private val foodAllergiesItemsSectionIndex = SectionIndex(itemType = TYPE_SECTION_SUB_SUB_ITEM)
    private val medicationAllergiesSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_medication_allergy, titleItemType = TYPE_SECTION_ALLERGY_TITLE, itemType = TYPE_SECTION_SUB_SUB_ITEM)
    private val insectAllergiesSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_insect_allergy, titleItemType = TYPE_SECTION_ALLERGY_TITLE, itemType = TYPE_SECTION_SUB_SUB_ITEM)
    private val otherAllergiesSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_other_allergy, titleItemType = TYPE_SECTION_ALLERGY_TITLE, itemType = TYPE_SECTION_SUB_SUB_ITEM)
    private val dietSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_diet_requirements, titleItemType = TYPE_SECTION_TITLE)

    private val behaviourSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_behaviour_info, titleItemType = TYPE_SECTION_TITLE, itemType = TYPE_SECTION_ITEM_JUST_COMMENT_WITH_SHARE)
    private val familySectionIndex = SectionIndex(titleResId = R.string.profile_family, titleItemType = TYPE_SECTION_TITLE_JUST_TEXT, itemType = TYPE_SECTION_ITEM_JUST_COMMENT_WITH_SHARE)

    private val eyesSectionSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_eye, titleItemType = TYPE_SECTION_SUBTITLE, itemType = TYPE_SECTION_SUB_ITEM)
    private val intoleranceSectionSectionIndex = SectionIndex(titleResId = R.string.profile_critical_info_intolerance, titleItemType = TYPE_SECTION_SUBTITLE, itemType = TYPE_SECTION_SUB_ITEM)
    /**
     * This descriptor decides the row type per position; see OtherIssuesSection.
     */
    private val otherIssuesSectionSectionIndex = OtherIssuesSection()

    /**
     * Of these descriptors, only this one uses titleString, built once with childName. Title
     * holders fall back to titleString when titleResId is null.
     */
    private val servicesSectionSectionIndex = SectionIndex(titleString = context.getString(R.string.profile_services_title_template, childName), titleItemType = TYPE_SECTION_TITLE_JUST_TEXT, itemType = TYPE_SECTION_SERVICE)

    /**
     * The call order here is the on-screen order. General info and medicare come first. The
     * child-only authorisation, anaphylaxis, asthma and medication blocks follow, then medical
     * conditions for everyone. After that come the child-only diet, behaviour, family and
     * immunisation sections, and services come last for everyone.
     */
    init {
        // A fresh cursor that starts at position 0 and is threaded through every helper below.
        val index = SectionIndex(0, TYPE_GENERAL_INFO)

        if (info.generalInfo.hasInfo()) {
            generalIndex.setWithUpdate(index, sectionMap)
        }

        if (info.medicareInfo.hasData()) {
            medicareIndex.setWithUpdate(index, sectionMap)
        }

        if (info.isChild()) {
            // Authorisations appear only if buildAuthorisationData returns at least one row.
            updateIndexes(index, authorisationSectionIndex, info.buildAuthorisationData(context, childName, marginValuesManager), false)

            updateAnaphylaxisIndexes(index, context, childName)

            updateAsthmaIndexes(index)

            updateMedicationIndexes(info.medicationsInfo, index)
        }

        updateMedicalConditionIndexes(index)

        if (info.isChild()) {

            // Diet is considered only when its first comment has data. updateIndexWithComments
            // then places it for any non-null status, and the share comments appear only on a yes.
            if (info.dietInfo.comments.firstOrNull()?.hasAnyData() == true) {
                updateIndexWithComments(index, dietSectionIndex, info.dietInfo.comments.firstOrNull(), info.dietInfo.status)
                if (info.dietInfo.status == true) {
                    createShareCommentSection(info.dietInfo.shareComment, index)
                }
            }

            // Only filled behaviour items are passed, so the section needs a yes and at least one
            // filled item.
            updateIndexes(index, behaviourSectionIndex, MyHealthParser.getOnlyFilledItemsBase(info.behaviourInfo.behaviourItems), false, info.behaviourInfo.behaviourStatus)

            // Family uses the default status true, so it shows whenever buildFamilyData returns
            // rows.
            updateIndexes(index, familySectionIndex, info.behaviourInfo.buildFamilyData(childName, context), false)

            if (info.hasImmunisationData()) {
                // A single row holding the built immunisation item, bound by
                // ImmunisationHistoryHolder.
                immunisationSectionIndex.setWithUpdate(index, sectionMap, info.buildImmunisationItem(childName, context))
            }
        }

        // Services appear for every profile type, provided at least one is filled.
        updateIndexes(index, servicesSectionSectionIndex, info.getFilledServices(), false)

        // The final cursor value equals the number of positions placed above.
        itemsSize = index.value()
    }

    /**
     * Nothing is recomputed here. It returns the count fixed in init, so later changes to info
     * neither add nor move rows.
     */
    override fun rebuildSectionIndexes(): Int = itemsSize

    /**
     * Ignores the position and always answers TYPE_SECTION_ITEM, which is bound by ItemView.
     */
    override fun getDefaultItemType(position: Int): Int {
        return TYPE_SECTION_ITEM
    }

    /**
     * Maps each view type to a layout and a holder. Several types share a layout but get holders
     * that bind differently; for example, the title, subtitle and item types all use the medical
     * item view. Types not listed return null.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_GENERAL_INFO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_health_general_info_details, parent, false)
                GeneralInfoViewHolder(view)
            }
            TYPE_MEDICARE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_medicare_details, parent, false)
                MedicareViewHolder(view)
            }
            TYPE_IMMUNISATION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_immunisation_details, parent, false)
                ImmunisationHistoryHolder(view)
            }
            TYPE_MEDICATION_COMMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_medication_item_details, parent, false)
                MhMedicationComment(view)
            }
            TYPE_SECTION_TITLE_JUST_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_details_section_title_just_text_new, parent, false)
                SectionTitleJustTextView(view)
            }
            // The sub-section and main variants share a layout. SectionTitleJustStatusView also
            // colors the label with mainTitleColor.
            TYPE_SUB_SECTION_TITLE_JUST_STATUS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_section_title_with_switch_edit, parent, false)
                BaseSectionJustStatusView(view)
            }
            TYPE_SECTION_TITLE_JUST_STATUS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_section_title_with_switch_edit, parent, false)
                SectionTitleJustStatusView(view)
            }
            TYPE_SECTION_SUBTITLE_JUST_TEXT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_details_sub_section_title_just_text_new, parent, false)
                SectionSubTitleJustTextView(view)
            }
            TYPE_SECTION_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_view, parent, false)
                SectionTitleView(view)
            }
            TYPE_SECTION_SUBTITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_view, parent, false)
                SectionSubTitleView(view)
            }
            TYPE_ITEM_ONLY_ATTACHMENT_ALWAYS_SHOW -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_just_attachment_details, parent, false)
                ItemWithJustAttachmentFileImmunisation(view)
            }
            TYPE_ITEM_ONLY_ATTACHMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_just_attachment_details, parent, false)
                ItemWithJustAttachmentFile(view)
            }
            TYPE_SECTION_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_view, parent, false)
                ItemView(view)
            }
            TYPE_SECTION_ITEM_WITHOUT_DIVIDER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_view, parent, false)
                ItemViewWithoutDivider(view)
            }
            // The plain and with-share comment types use the same holder but different layouts.
            TYPE_SECTION_ITEM_JUST_COMMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_details_just_text_comment, parent, false)
                ItemViewWithCommentMax(view)
            }
            TYPE_SECTION_ITEM_JUST_COMMENT_WITH_SHARE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_details_just_text_comment_with_share, parent, false)
                ItemViewWithCommentMax(view)
            }
            TYPE_SECTION_SUB_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_details_just_text_comment, parent, false)
                SubItemView(view)
            }
            TYPE_SECTION_SUB_SUB_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_medical_item_details_just_text_comment, parent, false)
                SubSubItemView(view)
            }
            TYPE_ITEM_FILE_ATTACHMENT -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_attachment_details, parent, false)
                JustAttachmentViewHolder(view)
            }
            TYPE_ITEM_STATUS -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_status_view, parent, false)
                JustStatusViewHolder(view)
            }
            TYPE_ATTACHMENT_WITH_DESCRIPTION -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_attachment_with_comment_old, parent, false)
                AttachmentWithDescriptionViewHolder(view)
            }
            TYPE_SECTION_ALLERGY_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_allergy_section, parent, false)
                AllergyTitleView(view)
            }
            TYPE_SECTION_SERVICE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_service_details, parent, false)
                ServiceViewHolder(view)
            }
            TYPE_ASTHMA_TOP -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_asthma_details, parent, false)
                AsthmaHolderTop(view)
            }
            TYPE_ASTHMA_BOTTOM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_mh_asthma_details_bottom, parent, false)
                AsthmaHolderBottom(view)
            }
            // The divider and padding types need no data; their holders are built from layout
            // alone.
            TYPE_ITEM_DIVIDER -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_divider, parent, false)
                DividerHolder(view)
            }
            TYPE_ITEM_DIVIDER_LEFT_MARGIN -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_divider_left_margin, parent, false)
                DividerHolder(view)
            }
            TYPE_PADDING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_padding_bottom, parent, false)
                DefaultPaddingHolder(view)
            }

            TYPE_DIVIDER_FULL -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_divider, parent, false)
                DefaultDividerHolder(view)
            }

            TYPE_DIVIDER_MARGIN_START -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_divider_start_marging, parent, false)
                DefaultDividerHolder(view)
            }

            TYPE_DIVIDER_MARGIN_START_WITHOUT_TOP_PADDING -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_divider_start_marging_no_top, parent, false)
                DefaultDividerHolder(view)
            }
            TYPE_DIVIDER_SUB_ITEM -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.list_item_divider_start_marging_mh_subitem, parent, false)
                DefaultDividerHolder(view)
            }
            else -> null
        }
    }

    /**
     * Matches rebuildSectionIndexes, so both report the same fixed size.
     */
    override fun getItemCount(): Int {
        return itemsSize
    }

    /**
     * Only BaseViewHolder subclasses bind data. Any other holder is left as inflated.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is BaseViewHolder) {
            holder.update(position)
        }
    }


    /**
     * Finds what a tapped row refers to. A position with no item (such as a title row) falls back
     * to the section's own comment. A MedicalInfoModel yields its comment, a BaseComment is used
     * as it is, and any other item is ignored.
     */
    fun onFileClicked(position: Int) {
        val section = sectionMap[position] ?: return
        val item = section.getItem(position)
        if (item == null) {
            onCommentClicked(section.comment)
        } else {
            if (item is MedicalInfoModel) {
                onCommentClicked(item.comment)
            } else if (item is BaseComment) {
                onCommentClicked(item)
            }
        }
    }

    /**
     * Only an AttachmentCommentModel with a url opens anything. If the weakly held listener is
     * gone, the tap does nothing.
     */
    fun onCommentClicked(item: BaseComment?) {
        if (item == null) return

        if (item is AttachmentCommentModel) {
            if (item.hasUrl()) {
                weakAttachmentListener.get()?.showFile(FileInfoModel.from(item))
            }
        }
    }


    /**
     * View type ids. getHolderForType switches on them, so every value must stay distinct; they
     * are not in numeric order, so check all of them before adding one.
     */
    companion object {
        const val TYPE_GENERAL_INFO = 10
        const val TYPE_MEDICARE = 11
        const val TYPE_SECTION_TITLE = 12
        const val TYPE_SECTION_ALLERGY_TITLE = 13
        const val TYPE_SECTION_ITEM = 20
        const val TYPE_SECTION_ITEM_WITHOUT_DIVIDER = 21
        const val TYPE_SECTION_ITEM_JUST_COMMENT = 22
        const val TYPE_SECTION_SUB_ITEM = 23
        const val TYPE_SECTION_SUB_SUB_ITEM = 24
        const val TYPE_SECTION_ITEM_JUST_COMMENT_WITH_SHARE = 25

        const val TYPE_SECTION_TITLE_JUST_STATUS = 46
        const val TYPE_SUB_SECTION_TITLE_JUST_STATUS = 47
        const val TYPE_MEDICATION_COMMENT = 31
        const val TYPE_SECTION_SUBTITLE = 32
        const val TYPE_SECTION_TITLE_JUST_TEXT = 33
        const val TYPE_SECTION_SUBTITLE_JUST_TEXT = 34
        const val TYPE_SECTION_SERVICE = 35
        const val TYPE_IMMUNISATION = 36

        const val TYPE_ASTHMA_TOP = 37
        const val TYPE_ASTHMA_BOTTOM = 38

        const val TYPE_ITEM_FILE_ATTACHMENT = 42
        const val TYPE_ITEM_STATUS = 43
        const val TYPE_ITEM_DIVIDER = 44
        const val TYPE_ITEM_DIVIDER_LEFT_MARGIN = 45


        const val TYPE_ITEM_ONLY_ATTACHMENT = 40
        const val TYPE_ITEM_ONLY_ATTACHMENT_ALWAYS_SHOW = 41

        const val TYPE_ATTACHMENT_WITH_DESCRIPTION = 48

        const val TYPE_PADDING = 50
        const val TYPE_DIVIDER_FULL = 51

        const val TYPE_DIVIDER_MARGIN_START = 52
        const val TYPE_DIVIDER_MARGIN_START_WITHOUT_TOP_PADDING = 53
        const val TYPE_DIVIDER_SUB_ITEM = 54

    }

    /**
     * The standard detail row. The switch is disabled because this list only displays answers.
     */
    open inner class ItemView(itemView: View) : MhAttachmentWithDescriptionDetailsHolderOld(itemView) {
        val switchStatus: ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)

        init {
            switchStatus.disableSwitch()
        }

        /**
         * Rows of the allergies section keep their attachment icon untouched.
         */
        override fun shouldUpdateAttachmentIcon(position: Int): Boolean {
            return sectionMap[position] != allergiesSectionIndex
        }

        override fun onFileClicked(adapterPosition: Int) {
            this@AdapterMyHealthDetails.onFileClicked(adapterPosition)
        }

        /**
         * Every path that cannot bind calls clear() so a recycled view does not show another row's
         * data.
         */
        override fun update(position: Int) {
            val section = sectionMap[position]
            if (section == null) {
                clear()
                return
            }
            val item = section.getItem(position)
            if (item == null) {
                clear()
                return
            }
            if (item is MedicalInfoModel) {
                switchStatus.setStatus(item.status)
                switchStatus.setLabel(item.label)
                update(item.comment)
            } else if (item is DataField<*>) {
                // A DataField here must wrap a MedicalInfoModel, because its value is cast without
                // a check.
                switchStatus.setStatus((item.value as MedicalInfoModel).status)
                switchStatus.setLabel((item.value as MedicalInfoModel).label)
                update((item.value as MedicalInfoModel).comment)
            } else {
                clear()
                return
            }
        }
    }

    /**
     * Chooses the type per row. Items whose label equals EnumIssues.OTHER's label get the row
     * without a divider, and other MedicalInfoModel items get the comment row. Positions without
     * such an item, such as the subtitle, defer to the base rule.
     */
    inner class OtherIssuesSection() : SectionIndex(titleItemType = TYPE_SECTION_SUBTITLE, itemType = TYPE_SECTION_ITEM_JUST_COMMENT, lastItemType = TYPE_SECTION_ITEM_WITHOUT_DIVIDER) {
        override fun getTypeForPosition(position: Int): Int? {
            val item = getItem(position)
            return if (item is MedicalInfoModel) {
                if (item.label == EnumIssues.OTHER.label) {
                    TYPE_SECTION_ITEM_WITHOUT_DIVIDER
                } else {
                    TYPE_SECTION_ITEM_JUST_COMMENT
                }
            } else {
                super.getTypeForPosition(position)
            }
        }
    }

    /**
     * Binds exactly like ItemView; the separate class only gives its view type its own holder.
     */
    inner class ItemViewWithoutDivider(itemView: View) : ItemView(itemView)

    /**
     * Hands the adapter's sectionMap to the base holder, which does its own lookup by position.
     */
    open inner class ItemViewWithCommentMax(itemView: View) : MhItemViewWithCommentMax(itemView) {
        override fun getSectionMap(): HashMap<Int, SectionIndex> {
            return this@AdapterMyHealthDetails.sectionMap
        }
    }

    /**
     * The status title for top-level sections. Its label is tinted with mainTitleColor once at
     * creation, since a holder keeps its type.
     */
    inner class SectionTitleJustStatusView(itemView: View) : BaseSectionJustStatusView(itemView) {
        init {
            switchStatus.disableSwitch()
            switchStatus.setLabelTypeface(mainTitleColor)
        }
    }


    /**
     * Binds the status and title from the section itself, not from an item. Without a section it
     * returns and leaves the view unchanged.
     */
    open inner class BaseSectionJustStatusView(itemView: View) : BaseViewHolder(itemView) {
        protected val switchStatus: ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)

        init {
            switchStatus.disableSwitch()
        }


        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            switchStatus.setStatus(section.status)
            updateTitle(section)
        }

        /**
         * A resource id wins over titleString, and the string is used only when the id is null.
         */
        private fun updateTitle(section: SectionIndex) {
            val resId = section.titleResId
            if (resId == null) {
                switchStatus.setLabel(section.titleString)
            } else {
                switchStatus.setLabel(resId)
            }
        }
    }

    /**
     * The title row of a section that also shows the section's status and comment.
     */
    open inner class SectionTitleView(itemView: View) : ItemView(itemView) {
        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            updateTitle(section)
            switchStatus.setStatus(section.status)
            update(section.comment)
        }

        /**
         * Both branches set a style, so a recycled view never keeps the other branch's look.
         * Resource-id titles get the main color, and string titles get the default style.
         */
        private fun updateTitle(section: SectionIndex) {
            val resId = section.titleResId
            if (resId == null) {
                switchStatus.setLabel(section.titleString)
                switchStatus.defaultStyle()
            } else {
                switchStatus.setLabel(resId)
                switchStatus.setLabelTypeface(mainTitleColor)
            }
        }
    }

    /**
     * A text-only title, using titleResId when present and otherwise titleString.
     */
    open inner class SectionSubTitleJustTextView(sectionView: View) : BaseViewHolder(sectionView) {
        protected val txtTitle: TextView = sectionView.findViewById(R.id.txt_section_title)

        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            val resId = section.titleResId
            if (resId == null) {
                txtTitle.setText(section.titleString)
            } else {
                txtTitle.setText(resId)
            }
        }
    }

    /**
     * Same binding, with the text tinted once in init.
     */
    inner class SectionTitleJustTextView(sectionView: View) : SectionSubTitleJustTextView(sectionView) {
        init {
            txtTitle.setTextColor(mainTitleColor)
        }
    }

    /**
     * Like SectionTitleView but without touching the label style.
     */
    inner class SectionSubTitleView(itemView: View) : ItemView(itemView) {
        override fun update(position: Int) {
            val section = sectionMap[position] ?: return
            updateTitle(section)
            switchStatus.setStatus(section.status)
            update(section.comment)
        }

        private fun updateTitle(section: SectionIndex) {
            val resId = section.titleResId
            if (resId == null) {
                switchStatus.setLabel(section.titleString)
            } else {
                switchStatus.setLabel(resId)
            }
        }
    }

    /**
     * A status row with an optional file preview. A missing section or item, or a
     * non-MedicalInfoModel item, hides both parts.
     */
    open inner class ItemWithJustAttachmentFile(itemView: View) : BaseViewHolder(itemView), ViewFileAttachmentDetails.PreviewClickListener {
        private val switchStatus: ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)
        private val attachmentView: ViewFileAttachmentDetails = itemView.findViewById(R.id.attachment_view)

        init {
            switchStatus.disableSwitch()
            attachmentView.setListener(this)
        }

        override fun update(position: Int) {
            val section = sectionMap[position]
            if (section == null) {
                hideAll()
                return
            }
            val item = section.getItem(position)
            if (item == null) {
                hideAll()
            } else {
                when (item) {
                    is MedicalInfoModel -> {
                        switchStatus.setStatus(item.status)
                        switchStatus.setLabel(item.label)
                        updateFilePart(item)
                    }
                    else -> hideAll()
                }
            }
        }

        /**
         * Subclasses return true to show the file even when the status is not yes.
         */
        open fun showFileAnyway(): Boolean = false

        private fun hideAll() {
            switchStatus.clear()
            attachmentView.hideItself()
        }


        /**
         * A file is shown only for a yes unless showFileAnyway is true. Status false or null with
         * the default behaviour hides it.
         */
        private fun updateFilePart(item: MedicalInfoModel) {
            if (item.status != true && !showFileAnyway()) {
                attachmentView.hideItself()
            } else {
                updateAttachment(item.comment)
            }
        }

        /**
         * A preview needs an AttachmentCommentModel whose url StringHelper.hasChars accepts;
         * anything else is hidden.
         */
        private fun updateAttachment(comment: BaseComment?) {
            if (comment is AttachmentCommentModel && StringHelper.hasChars(comment.url)) {
                attachmentView.showComment(comment)
            } else {
                attachmentView.hideItself()
            }
        }

        /**
         * Goes through the adapter's onFileClicked, so the section comment fallback applies.
         */
        override fun onImageClicked() {
            onFileClicked(bindingAdapterPosition)
        }
    }

    /**
     * Immunisation rows show their file regardless of the answer.
     */
    inner class ItemWithJustAttachmentFileImmunisation(itemView: View) : ItemWithJustAttachmentFile(itemView) {
        override fun showFileAnyway(): Boolean = true
    }

    /**
     * One attachment per row. Items that are not AttachmentCommentModel hide the view.
     */
    inner class JustAttachmentViewHolder(view: View) : BaseViewHolder(view), ViewFileAttachmentDetails.PreviewClickListener {
        private val attachmentView: ViewFileAttachmentDetails = itemView.findViewById(R.id.view_attachment)

        init {
            attachmentView.setListener(this)
        }


        override fun update(position: Int) {
            val item = sectionMap[position]?.getItem(position) as? AttachmentCommentModel
            if (item == null) {
                attachmentView.hideItself()
                return
            }
            attachmentView.showComment(item)
        }

        /**
         * Calls onCommentClicked directly, so a row without a BaseComment item does nothing on
         * tap.
         */
        override fun onImageClicked() {
            val info = sectionMap[bindingAdapterPosition]?.getItem(bindingAdapterPosition) as? BaseComment ?: return
            onCommentClicked(info)
        }
    }

    /**
     * Ignores the position, because the top asthma row always shows info.asthmaInfo.
     */
    inner class AsthmaHolderTop(holderView: View) : MyHealthAsthmaDetailsTop(holderView) {
        override fun getChildName(): String {
            return this@AdapterMyHealthDetails.childName
        }

        override fun getInfo(position: Int) = info.asthmaInfo
    }

    /**
     * Reads the same asthma data for the row placed after the plan comments.
     */
    inner class AsthmaHolderBottom(holderView: View) : MyHealthAsthmaDetailsBottom(holderView) {
        override fun getChildName(): String {
            return this@AdapterMyHealthDetails.childName
        }

        override fun getInfo(position: Int) = info.asthmaInfo
    }


    /**
     * Shows the label and status of a MedicalInfoModel item, such as the anaphylaxis plan and risk
     * rows.
     */
    inner class JustStatusViewHolder(view: View) : BaseViewHolder(view) {
        private val viewStatus: ViewProfileItemStatus = view.findViewById(R.id.view_status)

        init {
            viewStatus.disableSwitch()
        }

        override fun update(position: Int) {
            val item = sectionMap[position]?.getItem(position) as? MedicalInfoModel
            if (item == null) {
                return
            }
            viewStatus.setStatus(item.status)
            viewStatus.setLabel(item.label)
        }
    }

    /**
     * Indented one step so the rows sit under their subtitle.
     */
    inner class SubItemView(itemView: View) : ItemViewWithCommentMax(itemView) {
        init {
            ViewHelper.updateStartMargin(containerView, subItemsAdditionalMargin)
        }
    }

    /**
     * Indented two steps so the rows nest under the allergy category headings.
     */
    inner class SubSubItemView(itemView: View) : ItemViewWithCommentMax(itemView) {
        init {
            ViewHelper.updateStartMargin(containerView, subItemsAdditionalMargin * 2)
        }
    }

    /**
     * Hints go through the weak toast listener and are skipped once it is gone.
     */
    inner class ImmunisationHistoryHolder(view: View) : MhImmunisationDetailsHolder(view) {
        override fun showHint(hintRes: Int) {
            weakToastListener.get()?.showToast(hintRes)
        }

        override fun update(position: Int) {
            val info = sectionMap[position]?.getItem(position) as? MedicalInfoModel ?: return
            update(info)
        }

        /**
         * Uses attachmentCommentForEdit and opens it only when it has a url.
         */
        override fun showAttachmentImage(position: Int) {
            val info = sectionMap[position]?.getItem(position) as? MedicalInfoModel ?: return
            if (info.attachmentCommentForEdit.hasUrl()) {
                weakAttachmentListener.get()?.showFile(info.attachmentCommentForEdit)
            }
        }

    }

    /**
     * Sets only titleResId; a section with only titleString leaves the text unchanged.
     */
    inner class AllergyTitleView(itemView: View) : BaseViewHolder(itemView) {
        private val txtTitle: TextView = itemView.findViewById(R.id.txt_title)

        override fun update(position: Int) {
            sectionMap[position]?.let {
                it.titleResId?.let {
                    txtTitle.setText(it)
                }
            }
        }
    }

    /**
     * Binds a BaseComment item, such as the medication comment row, and routes taps through the
     * adapter's onFileClicked.
     */
    inner class AttachmentWithDescriptionViewHolder(view: View) : MhAttachmentWithDescriptionDetailsHolderOld(view) {
        override fun update(position: Int) {
            val info = sectionMap[position]?.getItem(position) as? BaseComment ?: return
            update(info)
        }

        override fun onFileClicked(adapterPosition: Int) {
            this@AdapterMyHealthDetails.onFileClicked(adapterPosition)
        }
    }

    /**
     * Binds MedicationItem entries from the regular and non-regular lists.
     */
    inner class MhMedicationComment(itemView: View) : MhMedicationItemDetailsHolder(itemView) {
        override fun update(position: Int) {
            val item = sectionMap[position]?.getItem(position) as? MedicationItem
            if (item == null) {
                return
            }
            update(item)
        }

    }

    /**
     * A single row that always shows info.generalInfo, whatever the position.
     */
    inner class GeneralInfoViewHolder(generalInfoView: View) : MhGeneralInfoDetailsViewHolder(generalInfoView) {
        override fun update(position: Int) {
            update(info.generalInfo)
        }
    }

    /**
     * A single row for info.medicareInfo.
     */
    inner class MedicareViewHolder(generalInfoView: View) : MhMedicareDetailsViewHolder(generalInfoView) {
        override fun update(position: Int) {
            update(info.medicareInfo)
        }

        /**
         * The card opens only if onCommentClicked finds an AttachmentCommentModel with a url.
         */
        override fun showAttachment() {
            onCommentClicked(info.medicareInfo.getMedicareCard())
        }
    }

    /**
     * Binds one filled service per row from the services section.
     */
    inner class ServiceViewHolder(holderView: View) : MhServiceDetailsViewHolder(holderView) {
        override fun update(position: Int) {
            val item = sectionMap[position]?.getItem(position) as? CiHealthServiceModel
            if (item == null) {
                return
            }
            update(item)
        }
    }
}
