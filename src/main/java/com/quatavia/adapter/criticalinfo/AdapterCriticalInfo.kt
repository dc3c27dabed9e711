/*
 * Builds the scrolling critical-info screen for one member: a snapshot header row, then medical
 * data (medications, conditions with allergy, eye, intolerance and other-issue lists, diet,
 * behaviour), then parents, emergency contacts and health services. rebuildSectionIndexes walks
 * the data held in info in a fixed order and hands one shared counter to every SectionIndex. Each
 * section claims its positions from that counter and records itself in sectionMap, and the final
 * count becomes itemsSize. getHolderForType turns each view type into a holder. Each holder's
 * update(position) then reads its row back from sectionMap or straight from info. The holders are
 * inner classes, so they share info, sectionMap and the section index fields with the adapter.
 */
package com.quatavia.adapter.criticalinfo

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.BaseViewHolderContent
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.adapter.my_health.MhMedicationItemDetailsHolder
import com.quatavia.adapter.my_health.OldStyleAttachmentWithTextData
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.StringHelper
import com.quatavia.helpers.ViewHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.BaseComment
import com.quatavia.models.CiHealthServiceModel
import com.quatavia.models.CommentsData
import com.quatavia.models.ContactModel
import com.quatavia.models.CriticalInfoModel
import com.quatavia.models.MedicalInfoModel
import com.quatavia.models.MhEditMedicationsData
import com.quatavia.models.PhoneType
import com.quatavia.models.SingleLineLabel
import com.quatavia.models.SnapshotModel
import com.quatavia.singleton.maps.ConstantMap
import com.quatavia.singleton.maps.HealthServiceMap
import com.quatavia.utils.ProfileDetailsUtil
import com.quatavia.utils.ViewsUtils
import com.quatavia.utils.validators.DataField

/**
 * Adapter for the critical-info list. The row layout is fixed once at construction from info, so
 * replacing info alone does not move any rows.
 */
class AdapterCriticalInfo(
    var info: CriticalInfoModel,
    attachmentEditListener: ProfileAttachmentEditListener,
    recycler: RecyclerView,
    activity: Activity
) :
    MultiSectionAdapterWithDefinedHolders(attachmentEditListener, recycler, activity) {

    /**
     * Inflates the layout that belongs to each view type and wraps it in its holder. An unknown
     * type returns null. The title, subtitle and level-2 subtitle holders all share one
     * section-title layout and differ only in the colour and margin they set in init. The three
     * medical-item holders likewise share one item layout.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_SNAPSHOT -> SnapshotViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_critical_info_snapshot, parent, false
                )
            )
            TYPE_CONTENT -> ContentViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_content_with_label_and_divider, parent, false
                )
            )
            TYPE_SECTION_TITLE -> SectionTitleView(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_details_section_title, parent, false
                )
            )
            TYPE_SECTION_SUBTITLE -> SectionSubtitleView(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_details_section_title, parent, false
                )
            )
            TYPE_SECTION_SUBTITLE_LVL_2 -> SectionSubtitleViewLvl2(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_details_section_title, parent, false
                )
            )
            TYPE_SECTION_ITEM -> MedicalItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_profile_medical_item_info, parent, false
                )
            )
            TYPE_SECTION_ITEM_LVL_2 -> MedicalItemViewHolderLvl2(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_profile_medical_item_info, parent, false
                )
            )
            TYPE_SECTION_ITEM_MEDICATIONS -> MedicationItemViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_profile_medical_item_info, parent, false
                )
            )
            // Medication rows inside the regular and non-regular lists reuse the item-details
            // holder from the my-health screens.
            TYPE_MEDICATION_COMMENT -> MhMedicationItemDetailsHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_mh_medication_item_details, parent, false
                )
            )
            TYPE_SECTION_ITEM_CONTACT -> ContactViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_contact_info, parent, false
                )
            )
            TYPE_SECTION_ITEM_SERVICE -> ServiceViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_health_service_info, parent, false
                )
            )
            // full-width attachment block with a text comment
            TYPE_SUB_SECTION_WITH_TEXT_ATTACHMENT -> OldStyleAttachmentWithComment(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_medical_item_view, parent, false)
            )
            else -> null
        }
    }

    /**
     * Private because only updateMedicationIndexes fills it. Its rows are TYPE_MEDICATION_COMMENT,
     * so MhMedicationItemDetailsHolder draws them.
     */
    private val regularMedicationsSectionIndex = SectionIndex(
        titleResId = R.string.profile_regular_medications,
        titleItemType =  TYPE_SECTION_SUBTITLE,
        itemType = TYPE_MEDICATION_COMMENT
    )

    private val nonRegularMedicationsSectionIndex = SectionIndex(
        titleResId =R.string.profile_non_regular_medications,
        titleItemType =  TYPE_SECTION_SUBTITLE,
        itemType = TYPE_MEDICATION_COMMENT
    )

    /**
     * Given a start of 0 and set first in every rebuild, so the snapshot takes the first row. Its
     * title item type is TYPE_SNAPSHOT, which makes the snapshot holder itself the section's
     * header row.
     */
    var snapshotIndex = SectionIndex(
        0,
        titleResId = R.string.profile_critical_info_snapshot,
        titleItemType =  TYPE_SNAPSHOT
    )

    var medicalSectionSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_medical_section,
        titleItemType =  TYPE_SECTION_TITLE
    )

    var medicalConditionsSectionSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_medical_conditions_section,
        titleItemType =  TYPE_SECTION_TITLE
    )

    var medicationSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_medications,
        titleItemType = TYPE_SECTION_TITLE,
        itemType = TYPE_SECTION_ITEM_MEDICATIONS
    )

    /**
     * The allergies subtitle carries the general allergy comments as TYPE_DOC_DETAILS rows. The
     * four category sections below it follow in the list.
     */
    var allergiesSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_allergies,
        titleItemType = TYPE_SECTION_SUBTITLE,
        itemType = TYPE_DOC_DETAILS
    )

    /**
     * The food, medication, insect and other allergy sections use the level-2 title and item
     * types. Those holders indent them further than the allergies subtitle they sit under.
     */
    var foodAllergiesSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_food_allergy,
        titleItemType = TYPE_SECTION_SUBTITLE_LVL_2,
        itemType = TYPE_SECTION_ITEM_LVL_2
    )

    var medicationAllergiesSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_medication_allergy,
        titleItemType = TYPE_SECTION_SUBTITLE_LVL_2,
        itemType = TYPE_SECTION_ITEM_LVL_2
    )

    var insectAllergiesSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_insect_allergy,
        titleItemType = TYPE_SECTION_SUBTITLE_LVL_2,
        itemType = TYPE_SECTION_ITEM_LVL_2
    )

    var otherAllergiesSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_other_allergy,
        titleItemType = TYPE_SECTION_SUBTITLE_LVL_2,
        itemType = TYPE_SECTION_ITEM_LVL_2
    )

    var eyesSectionSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_eye,
        titleItemType = TYPE_SECTION_SUBTITLE,
        itemType = TYPE_SECTION_ITEM
    )

    var intoleranceSectionSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_intolerance,
        titleItemType = TYPE_SECTION_SUBTITLE,
        itemType = TYPE_SECTION_ITEM
    )

    var otherIssuesSectionSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_other_issues,
        titleItemType = TYPE_SECTION_SUBTITLE,
        itemType = TYPE_SECTION_ITEM
    )

    var dietSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_diet_requirements,
        titleItemType = TYPE_SECTION_TITLE,
        itemType = TYPE_DOC_DETAILS
    )

    var behaviourSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_behaviour_info,
        titleItemType = TYPE_SECTION_TITLE,
        itemType = TYPE_SECTION_ITEM
    )

    /**
     * Parents and emergency contacts both use TYPE_SECTION_ITEM_CONTACT rows, which is why
     * ContactViewHolder checks the last-item position against both sections.
     */
    var parentsSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_parents,
        titleItemType = TYPE_SECTION_TITLE,
        itemType = TYPE_SECTION_ITEM_CONTACT
    )

    var emergencyContactsSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_emergency_contacts,
        titleItemType =  TYPE_SECTION_TITLE,
        itemType =  TYPE_SECTION_ITEM_CONTACT
    )

    var healthServicesSectionIndex = SectionIndex(
        titleResId = R.string.profile_critical_info_services,
        titleItemType =  TYPE_SECTION_TITLE,
        itemType =  TYPE_SECTION_ITEM_SERVICE
    )

    init {        
        // Section positions are computed once here; any later change to info needs
        // rebuildSectionIndexes and the itemsSize update to run again or positions will point at
        // stale rows.
        val countResult = rebuildSectionIndexes()
        itemsSize = countResult
    }

    /**
     * Rebuilds every section's position from scratch. tempIndexes acts as a running row counter:
     * each setWithUpdate, setWithUpdateFull and updateIndexes call claims its rows from it and
     * registers them in sectionMap. The order of the calls below is therefore the order on screen.
     * The returned value is the total row count. For example, when hasMedical() is false, the
     * sections registered after the snapshot are only parents, emergency contacts and health
     * services, in that order.
     */
    override fun rebuildSectionIndexes(): Int {
        val tempIndexes = SectionIndex(0)
        snapshotIndex.setWithUpdate(tempIndexes, sectionMap)

        // Every medical block, including medications, diet and behaviour, is skipped as a whole
        // when the member has no medical data.
        if (info.hasMedical()) {
            updateMedicationIndexes(info.medicationsData, tempIndexes)
            // A null medicalCondition drops the conditions header and the allergy, eye,
            // intolerance and other-issue lists. Diet and behaviour below are still added.
            info.medicalCondition?.let {
                // The conditions header is registered on its own, with no item list, directly
                // ahead of the lists that follow.
                medicalConditionsSectionSectionIndex.setWithUpdate(tempIndexes, sectionMap)

                // The allergies subtitle and all four category lists appear only when
                // hasAllergies() is true. The eye, intolerance and other-issue lists below are
                // evaluated whatever that result is.
                if (it.allergies.value.hasAllergies()) {
                    // Each general allergy comment is wrapped as its own TYPE_DOC_DETAILS row with
                    // the default top padding, so the base adapter can render it as a details row.
                    updateIndexes(
                        tempIndexes,
                        allergiesSectionIndex,
                        it.allergies.value.comments.map { comment ->
                            BaseRecyclerModel(
                                data = comment, listItemType = TYPE_DOC_DETAILS,
                                padding = marginValuesManager.defaultTopPadding
                            )
                        }, true
                    )

                    // Each allergy category gets its own level-2 subtitle and item rows, in the
                    // fixed order food, medication, insect, other.
                    updateIndexes(tempIndexes, foodAllergiesSectionIndex, it.allergies.value.food)
                    updateIndexes(
                        tempIndexes,
                        medicationAllergiesSectionIndex, it.allergies.value.medication
                    )
                    updateIndexes(tempIndexes, insectAllergiesSectionIndex, it.allergies.value.insect)
                    updateIndexes(tempIndexes, otherAllergiesSectionIndex, it.allergies.value.other)
                }
                updateIndexes(tempIndexes, eyesSectionSectionIndex, it.eyesIssues)
                updateIndexes(tempIndexes, intoleranceSectionSectionIndex, it.intoleranceList)
                updateIndexes(tempIndexes, otherIssuesSectionSectionIndex, it.otherIssues)
            }


            // The diet block is a single TYPE_SUB_SECTION_WITH_TEXT_ATTACHMENT row built fresh on
            // each rebuild, so it is not kept in a field and has no title header of its own; its
            // label comes from the attachment data.
            SectionIndex(
                titleItem = BaseRecyclerModel(
                    data = OldStyleAttachmentWithTextData(
                        SingleLineLabel(
                            R.string.profile_critical_info_diet_requirements,
                            styleId = R.style.TextNormalBoldHH
                        ),
                        DataField(CommentsData(status = true, info.dietComments))
                    ), listItemType = TYPE_SUB_SECTION_WITH_TEXT_ATTACHMENT, padding = null
                )
            ).setWithUpdateFull(tempIndexes, sectionMap)

            // Behaviour items come last in the medical block, after the diet row.
            updateIndexes(
                tempIndexes,
                behaviourSectionIndex, info.behaviourData.behaviourItems
            )
        }

        // These three sections are registered outside the hasMedical() check, so they appear for
        // every profile.
        updateIndexes(tempIndexes, parentsSectionIndex, info.parents)
        updateIndexes(tempIndexes, emergencyContactsSectionIndex, info.emergencyContacts)
        updateIndexes(tempIndexes, healthServicesSectionIndex, info.healthServices)
        // The counter now holds the number of rows claimed by all sections. The init block stores
        // it as itemsSize.
        return tempIndexes.value()
    }

    /**
     * Adds the medications block at the current counter position: one attachment-with-text row
     * labelled as medications, then the share comment, then the regular and non-regular medication
     * lists.
     */
    private fun updateMedicationIndexes(
        medicationsData: MhEditMedicationsData,
        currentIndex: SectionIndex
    ) {
        // A null status suppresses the whole block, even when medication lists hold data.
        // hasAnyData() must also be true.
        if (medicationsData.status != null && medicationsData.hasAnyData()) {
            SectionIndex(
                titleItem = BaseRecyclerModel(
                    data = OldStyleAttachmentWithTextData(
                        SingleLineLabel(
                            R.string.profile_critical_info_medications,
                            styleId = R.style.TextNormalBoldHH
                        ),
                        DataField(
                            CommentsData(
                                status = true,
                                medicationsData.getAttachmentCommentAsFilledList()
                            )
                        )
                    ), listItemType = TYPE_SUB_SECTION_WITH_TEXT_ATTACHMENT, padding = null
                )
            ).setWithUpdateFull(currentIndex, sectionMap)
            
            // Gets the same counter, so whatever it registers sits between the medications
            // attachment row and the medication lists.
            createShareCommentSection(
                medicationsData.commentsData.shareComment,
                currentIndex
            )

            // The regular list is shown when its status is true, even if the list is empty, or
            // when it has medications whatever the status is. The status itself is passed on to
            // updateIndexes along with the list.
            if (medicationsData.regularMedication.value.status == true ||
                medicationsData.regularMedication.value.hasAnyMedications()
            ) {
                updateIndexes(
                    currentIndex, regularMedicationsSectionIndex,
                    medicationsData.regularMedication.value.medicationsList,
                    true, medicationsData.regularMedication.value.status
                )
            }

            // The same rule applies to the non-regular list: shown when its status is true or when
            // it holds any medications.
            if (medicationsData.nonRegularMedication.status == true ||
                medicationsData.nonRegularMedication.hasAnyMedications()
            ) {
                updateIndexes(
                    currentIndex, nonRegularMedicationsSectionIndex,
                    medicationsData.nonRegularMedication.medicationsList,
                    true, medicationsData.nonRegularMedication.status
                )
            }
        }
    }

    /**
     * Base row for a medical item: a label, a description and an optional attachment thumbnail.
     * The level-2, comment and medication holders extend it and change only how they find their
     * data or lay it out.
     */
    open inner class MedicalItemViewHolder(medicalItemView: View) : BaseViewHolder(medicalItemView) {
        val txtTitle: TextView = medicalItemView.findViewById(R.id.txt_title)
        val txtDescription: TextView = medicalItemView.findViewById(R.id.txt_description)
        val imgAttachment: ImageView = medicalItemView.findViewById(R.id.img_file_icon)
        val containerView: ConstraintLayout =
            medicalItemView.findViewById(R.id.view_background)
        var isSecondLevel: Boolean = false
        private val descriptionView = medicalItemView.findViewById<LinearLayout>(R.id.description_layout)

        init {
            // The item is looked up at tap time from the holder's current position, so a recycled
            // holder opens the file of the row it shows now. The tap does nothing when the row is
            // not a MedicalInfoModel, when the comment has no attachment, or when the listener
            // lookup returns null.
            descriptionView.setOnClickListener {
                val item = getMedicalItem(position, isSecondLevel) ?: return@setOnClickListener
                val commentItem = item.comment
                if (commentItem is AttachmentCommentModel) {
                    weakAttachmentListener.get()?.showFile(commentItem)
                }
            }
        }

        /**
         * Returns null whenever the data registered at this position is not a MedicalInfoModel.
         */
        fun getMedicalItem(position: Int, isLvl2: Boolean) : MedicalInfoModel? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? MedicalInfoModel
        }

        /**
         * A missing item hides the title, the description and the icon, so a recycled holder shows
         * no leftover content from an earlier row.
         */
        override fun update(position: Int) {
            val itemData = getMedicalItem(position, isSecondLevel)
            if (itemData == null) {
                clear()
                return
            }

            val description = itemData.getCommentString()

            txtTitle.setText(itemData.label)
            CommonHelper.updateViewVisibility(txtTitle, itemData.label.isNotBlank())

            // update(comment) then decides whether the description stays visible. It may replace
            // this text with the comment's own text.
            txtDescription.setText(description)
            update(itemData.comment)
        }

        /**
         * Every branch sets visibility both ways, because holders are reused across rows. A null
         * comment or blank text hides the description, and only an AttachmentCommentModel can show
         * the attachment icon.
         */
        fun update(comment: BaseComment?) {
            if (comment == null || comment.text.value.isBlank()) {
                txtDescription.visibility = View.GONE
            } else {
                txtDescription.setText(comment.text.value)
                txtDescription.visibility = View.VISIBLE
            }

            if (comment != null && comment is AttachmentCommentModel) {
                updateAttachmentIcon(comment)
            } else {
                hideAttachmentIcon()
            }
        }

        private fun clear() {
            txtDescription.visibility = View.GONE
            imgAttachment.visibility = View.GONE
            txtTitle.visibility = View.GONE
        }

        private fun hideAttachmentIcon() {
            imgAttachment.visibility = View.GONE
        }

        /**
         * The icon shows only when the attachment has a URL. The image Glide loads is the
         * thumbnail, and the generic file icon acts as the placeholder until it arrives.
         */
        private fun updateAttachmentIcon(comment: AttachmentCommentModel) {
            if (StringHelper.hasChars(comment.url)) {
                imgAttachment.visibility = View.VISIBLE
                val requestOptions = RequestOptions()
                    .placeholder(R.drawable.ic_file_24dp)
                Glide.with(imgAttachment)
                    .setDefaultRequestOptions(requestOptions)
                    .load(comment.thumbnail)
                    .into(imgAttachment)
            } else {
                hideAttachmentIcon()
            }
        }
    }

    /**
     * Variant for rows whose data is a plain BaseComment. The title stays hidden for good, and
     * only the comment text and attachment icon are drawn.
     */
    inner class CommentItemViewHolder(commentItemView: View) : MedicalItemViewHolder(commentItemView) {

        init {
            txtTitle.visibility = View.GONE
        }

        fun getCommentItem(position: Int) : BaseComment? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? BaseComment
        }

        override fun update(position: Int) {
            update(getCommentItem(position))
        }
    }

    /**
     * Level-2 items: marks the holder as second level and shifts the whole row in by
     * default_details_margin so it lines up under a level-2 subtitle.
     */
    inner class MedicalItemViewHolderLvl2(medicalItemView: View) : MedicalItemViewHolder(medicalItemView) {
        init {
            isSecondLevel = true
            val marginStart = medicalItemView.resources.getDimensionPixelSize(
                R.dimen.default_details_margin
            )
            ViewHelper.updateStartMargin(containerView, marginStart)
        }
    }

    /**
     * Medication summary rows. The attachment icon is hidden once at creation, and update never
     * shows it again.
     */
    inner class MedicationItemViewHolder(medicalItemView: View) : MedicalItemViewHolder(medicalItemView) {
        init {
            imgAttachment.visibility = View.GONE
        }

        fun getItem(
            position: Int, sectionIndex: SectionIndex,
            items: List<MedicalInfoModel>
        ): MedicalInfoModel? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? MedicalInfoModel
        }

        /**
         * The description is built from all of the item's comments by buildMedicationText and is
         * hidden when the result is blank. The label is hidden the same way when it is blank.
         */
        override fun update(position: Int) {
            val itemData = getItem(position, medicationSectionIndex, info.medicationDetails) ?: return

            txtTitle.setText(itemData.label)
            CommonHelper.updateViewVisibility(txtTitle, itemData.label.isNotBlank())

            val detailsText = ProfileDetailsUtil.buildMedicationText(itemData.getCommentsList())
            txtDescription.setText(detailsText)
            CommonHelper.updateViewVisibility(txtDescription, detailsText.isNotBlank())
        }
    }

    /**
     * Shows the snapshot as one block of text. The label is always the snapshot title, and the
     * content is built from info.snapshotInfo with the snapshot tabulation dimension passed in as
     * indentation.
     */
    inner class ContentViewHolder(holderView: View) : BaseViewHolderContent(holderView) {

        private var tabulation: Int = holderView.context.resources.getDimensionPixelSize(
            R.dimen.profile_snapshot_tabulation
        )

        override fun update(position: Int) {
            txtLabel.setText(R.string.profile_critical_info_snapshot)
            val sectionContent = ProfileDetailsUtil.buildSnapshotString(
                info.snapshotInfo, tabulation,
                txtContent.context
            )
            txtContent.setText(sectionContent)
        }
    }

    /**
     * Header row. Its text comes from the titleResId of the SectionIndex registered in sectionMap
     * at this position. A non-SectionIndex entry there would make the cast throw.
     */
    open inner class SectionTitleView(sectionView: View) : BaseViewHolder(sectionView) {
        protected val txtTitle: TextView = sectionView.findViewById(R.id.txt_section_title)
        /**
         * Section titles use the primary colour. Subclass init blocks run after this one, so the
         * subtitles' black colour overrides it.
         */
        private val primaryColor = ContextCompat.getColor(sectionView.context, R.color.colorPrimaryHH)

        init {
            txtTitle.setTextColor(primaryColor)
        }

        override fun update(position: Int) {
            val section = sectionMap[position] as SectionIndex?
            if (section != null) {
                section.titleResId?.let { txtTitle.setText(it) }
            }
        }
    }

    open inner class SectionSubtitleView(sectionView: View) : SectionTitleView(sectionView) {
        init {
            txtTitle.setTextColor(Color.BLACK)
        }
    }

    /**
     * Indents level-2 subtitles by 1.5 times default_details_margin, further in than level-2
     * items, which use 1 times. For example, if the margin resolves to 16 px, the title starts 24
     * px in.
     */
    open inner class SectionSubtitleViewLvl2(sectionView: View) : SectionSubtitleView(sectionView) {
        init {
            val margin = sectionView.resources.getDimensionPixelSize(R.dimen.default_details_margin)
            ViewHelper.updateStartMargin(txtTitle, (margin * 1.5).toInt())
        }
    }

    /**
     * Contact row for parents and emergency contacts. It sets the avatar from age, gender and
     * avatar, and shows the name and relationship only when hasNameData() is true. The contact
     * text is built by buildContactText.
     */
    open inner class ContactViewHolder(contactView: View) : BaseViewHolder(contactView) {

        private val imgAvatar: ImageView = contactView.findViewById(R.id.img_user_avatar)
        private val txtName: TextView = contactView.findViewById(R.id.txt_name)
        private val txtRelation: TextView = contactView.findViewById(R.id.txt_relation)
        private val txtContent: TextView = contactView.findViewById(R.id.txt_content)
        val divider: View = contactView.findViewById(R.id.view_divider)

        private fun getContactItem(position: Int): ContactModel? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? ContactModel
        }

        override fun update(position: Int) {
            val contactsItem = getContactItem(position)
            if (contactsItem == null) {
                return
            }
            ViewsUtils.setAvatar(
                contactsItem.age,
                contactsItem.gender,
                contactsItem.avatar,
                imgAvatar
            )
            if (contactsItem.hasNameData()) {
                txtName.setText(contactsItem.displayName)
                // A null relationship becomes an empty string. Otherwise its first letter is
                // capitalised.
                txtRelation.setText(contactsItem.relationship?.capitalize().orEmpty())
                ViewsUtils.showViews(txtName, txtRelation)
            } else {
                ViewsUtils.hideViews(txtName, txtRelation)
            }

            val displayText = ProfileDetailsUtil.buildContactText(contactsItem, txtContent.context)
            txtContent.setText(displayText)

            // The divider's visibility follows whether this row is the last one of its contact
            // section.
            CommonHelper.updateViewVisibility(divider, isLastItemInSection(position))
        }

        /**
         * Both contact sections share this holder, so the position is checked against each one.
         * Either check returning true counts as the last item.
         */
        private fun isLastItemInSection(position: Int): Boolean {
            return parentsSectionIndex.isLastItem(position) || emergencyContactsSectionIndex.isLastItem(
                position
            )
        }
    }

    /**
     * Health service row. It shows the service name, shows the person's name and the mapped type
     * title only when hasNameData() is true, and builds the remaining text with buildServiceText.
     */
    inner class ServiceViewHolder(contactView: View) : BaseViewHolder(contactView) {
        val txtServiceName: TextView = contactView.findViewById(R.id.txt_service_name)
        val txtName: TextView = contactView.findViewById(R.id.txt_name)
        val txtTitle: TextView = contactView.findViewById(R.id.txt_title)
        val txtContent: TextView = contactView.findViewById(R.id.txt_content)
        val divider: View = contactView.findViewById(R.id.view_divider)
        /**
         * Maps a service type key to its display string for the title line.
         */
        val healthServicesMap: ConstantMap = HealthServiceMap.getInstance(contactView.context)

        fun getService(
            position: Int, sectionIndex: SectionIndex,
            items: List<CiHealthServiceModel>
        ): CiHealthServiceModel? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? CiHealthServiceModel
        }

        override fun update(position: Int) {
            val itemData = getService(position, healthServicesSectionIndex, info.healthServices) ?: return
            txtServiceName.setText(itemData.serviceName)
            if (itemData.hasNameData()) {
                txtName.setText(itemData.displayName)
                txtTitle.setText(healthServicesMap.getStringKeyParam(itemData.type))
                ViewsUtils.showViews(txtName, txtTitle)
            } else {
                ViewsUtils.hideViews(txtName, txtTitle)
            }
            val displayText = ProfileDetailsUtil.buildServiceText(itemData, txtContent.context)
            txtContent.setText(displayText)
            // The divider's visibility follows whether the row is the last one in the health
            // services section.
            CommonHelper.updateViewVisibility(divider, healthServicesSectionIndex.isLastItem(position))
        }
    }

    /**
     * Header row that ignores its position and always draws info.snapshotInfo. Each value is
     * passed to setTextOrHide together with its label view, so the value and its label are handled
     * as a pair.
     */
    inner class SnapshotViewHolder(holderView: View) : BaseViewHolder(holderView) {

        protected val txtLabel = holderView.findViewById<TextView>(R.id.txt_content_title)
        protected val txtName = holderView.findViewById<TextView>(R.id.txt_name)
        protected val imgGender = holderView.findViewById<ImageView>(R.id.img_gender_icon)

        private val labelAge: TextView = holderView.findViewById(R.id.label_age)
        private val txtAge: TextView = holderView.findViewById(R.id.txt_age)
        private val labelDob: TextView = holderView.findViewById(R.id.label_dob)
        private val txtDob: TextView = holderView.findViewById(R.id.txt_dob)
        private val labelBloodType: TextView = holderView.findViewById(R.id.label_blood_type)
        private val txtBloodType: TextView = holderView.findViewById(R.id.txt_blood_type)
        private val labelCustody: TextView = holderView.findViewById(R.id.label_custody)
        private val txtCustody: TextView = holderView.findViewById(R.id.txt_custody)
        private val labelCrn: TextView = holderView.findViewById(R.id.label_crn)
        private val txtCrn: TextView = holderView.findViewById(R.id.txt_crn)
        private val labelMedicare: TextView = holderView.findViewById(R.id.label_medicare)
        private val txtMedicare: TextView = holderView.findViewById(R.id.txt_medicare)
        private val labelPhoneWork: TextView = holderView.findViewById(R.id.label_work_phone)
        private val txtPhoneWork: TextView = holderView.findViewById(R.id.txt_work_phone)
        private val labelPhoneHome: TextView = holderView.findViewById(R.id.label_home_phone)
        private val txtPhoneHome: TextView = holderView.findViewById(R.id.txt_home_phone)
        private val labelPhoneMobile: TextView = holderView.findViewById(R.id.label_mob_phone)
        private val txtPhoneMobile: TextView = holderView.findViewById(R.id.txt_mob_phone)
        private val labelEmail: TextView = holderView.findViewById(R.id.label_email)
        private val txtEmail: TextView = holderView.findViewById(R.id.txt_email)

        override fun update(position: Int) {
            update(info.snapshotInfo)
        }

        fun update(snapshot: SnapshotModel) {

            val context = txtAge.context
            txtName.setText(snapshot.getDisplayName())

            // Only the codes "F" and "M" get an icon. Any other value clears the image, so a
            // reused view never keeps the previous icon.
            when (snapshot.gender) {
                "F" -> imgGender.setImageResource(R.drawable.ic_female)
                "M" -> imgGender.setImageResource(R.drawable.ic_male)
                else -> imgGender.setImageDrawable(null)
            }
            ViewsUtils.setTextOrHide(txtAge, labelAge, snapshot.getAgeString(context))
            ViewsUtils.setTextOrHide(txtDob, labelDob, snapshot.birthdayString)
            ViewsUtils.setTextOrHide(
                txtBloodType,
                labelBloodType,
                snapshot.bloodType.title
            )
            ViewsUtils.setTextOrHide(
                txtCustody,
                labelCustody,
                snapshot.getFamilyStatusString(context)
            )
            ViewsUtils.setTextOrHide(txtCrn, labelCrn, snapshot.crn)
            ViewsUtils.setTextOrHide(txtMedicare, labelMedicare, snapshot.medicareNumber)

            // Phone numbers and email appear only when the member is a parent. For anyone else all
            // four pairs are hidden. A missing phone of a given type is passed as an empty string.
            if (info.member.isParent) {
                var tempData = snapshot.getPhoneInfo(PhoneType.WORK)?.number ?: ""
                ViewsUtils.setTextOrHide(txtPhoneWork, labelPhoneWork, tempData)

                tempData = snapshot.getPhoneInfo(PhoneType.HOME)?.number ?: ""
                ViewsUtils.setTextOrHide(txtPhoneHome, labelPhoneHome, tempData)

                tempData = snapshot.getPhoneInfo(PhoneType.MOBILE)?.number ?: ""
                ViewsUtils.setTextOrHide(txtPhoneMobile, labelPhoneMobile, tempData)

                // Only the first address in emailsList is shown. An empty list passes an empty
                // string.
                tempData = snapshot.emailsList.firstOrNull() ?: ""
                ViewsUtils.setTextOrHide(txtEmail, labelEmail, tempData)
            } else {
                hideViews(txtPhoneWork, labelPhoneWork)
                hideViews(txtPhoneHome, labelPhoneHome)
                hideViews(txtPhoneMobile, labelPhoneMobile)
                hideViews(txtEmail, labelEmail)
            }
        }

        /**
         * Hides a value and its label together, for the rows a non-parent member never shows.
         */
        fun hideViews(txtView: TextView, labelView: TextView) {
            txtView.visibility = View.GONE
            labelView.visibility = View.GONE
        }
    }
    
    /**
     * Reuses the subtitle-with-attachment holder for TYPE_SUB_SECTION_WITH_TEXT_ATTACHMENT rows but
     * without the status switch.
     */
    inner class OldStyleAttachmentWithComment(view: View) : SectionSubTitleWithTextAttachment(view) {
        init {
            // The switch is hidden once at creation. Rows of this type only display content and
            // offer no status toggle.
            switchStatus.hideSwitch()
        }
    }
    
    companion object {
        /**
         * View type values must stay distinct from each other and from TYPE_DOC_DETAILS and
         * TYPE_SUB_SECTION_WITH_TEXT_ATTACHMENT, which are also handled as view types here.
         */
        const val TYPE_SNAPSHOT = 10
        const val TYPE_CONTENT = 11
        const val TYPE_SECTION_TITLE = 12
        const val TYPE_SECTION_SUBTITLE = 13
        const val TYPE_SECTION_SUBTITLE_LVL_2 = 14
        const val TYPE_SECTION_ITEM = 15
        const val TYPE_SECTION_ITEM_LVL_2 = 16
        const val TYPE_SECTION_ITEM_MEDICATIONS = 17
        const val TYPE_SECTION_ITEM_CONTACT = 19
        const val TYPE_SECTION_ITEM_SERVICE = 20
        const val TYPE_MEDICATION_COMMENT = 21
    }
}
