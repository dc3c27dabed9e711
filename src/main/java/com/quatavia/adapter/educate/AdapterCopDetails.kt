/*
 * Feeds a RecyclerView with the detail screen of a cycle-of-planning item: a header with a file
 * pager, grouped observation lists, teaching and assessment text, evidence and document lists.
 * rebuildSectionIndexes adds sections in a fixed order into the inherited sectionMap, passing one
 * SectionIndex through every step, and stores the final count in detailsItemsSize. Holders read
 * their data back out of sectionMap by adapter position. Observation taps are reported through a
 * weakly held listener.
 */
package com.quatavia.adapter.educate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.quatavia.R
import com.quatavia.adapter.AdapterObservationGalleryPreviewPager
import com.quatavia.adapter.GalleryPagerListener
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.CycleOfPlanningDetailModel
import com.quatavia.utils.EducateUtils
import com.quatavia.utils.ViewsUtils

import java.lang.ref.WeakReference

class AdapterCopDetails(val details: CycleOfPlanningDetailModel,
                        selectionListener: CopObservationSelectionListener,
                        feedbackListener: FeedbackCommentsListener,
                        docFilesListener: DocumentSelectionListener,
                        attachmentListener: ProfileAttachmentEditListener,
                        galleryDetailsOpenListener: GalleryPagerListener,
                        recycler: RecyclerView,
                        activity: Activity) :
        BaseEducateDetailsAdapter(
                feedbackListener,
                docFilesListener,
                attachmentListener,
                galleryDetailsOpenListener,
                recycler,
                activity) {

    /**
     * Held weakly so the adapter does not keep the listener alive; once it is collected,
     * observation taps do nothing.
     */
    private val weakSelectionListener = WeakReference(selectionListener)
    /**
     * Created during construction, when rebuildSectionIndexes first reads it; the gallery listener
     * is fetched from its weak reference only then, so a listener already cleared at that moment
     * stays null for this pager.
     */
    private val pagerAdapter: AdapterObservationGalleryPreviewPager by lazy {
        AdapterObservationGalleryPreviewPager(details.getAllFiles(), weakGalleryDetailsOpenListener.get())
    }

    /**
     * Covers only evidence files and falls back to an empty list when there is no evidence or no
     * file list, which EvidenceContentView sees as a zero count.
     */
    override val evidencePager: AdapterObservationGalleryPreviewPager by lazy {
        AdapterObservationGalleryPreviewPager(details.evidence?.filesList ?: emptyList(), weakGalleryDetailsOpenListener.get())
    }


    /**
     * Placed after the lazy properties so their delegates exist when rebuildSectionIndexes reaches
     * pagerAdapter during construction.
     */
    init {
        rebuildSectionIndexes()
    }

    private fun buildObservationsListSection(currentIndex: SectionIndex,
                                             @StringRes title: Int,
                                             observations: List<CycleOfPlanningDetailModel.ObservationModel>) {
        // An empty group adds neither its title row nor any item rows.
        if (observations.isEmpty()) {
            return
        }
        val observationsTitleSection = SectionIndex(0, TYPE_OBSERVATION_SECTION_TITLE, title)
        observationsTitleSection.setWithUpdate(currentIndex, sectionMap)

        val section = SectionIndex(0,
                items = observations.map { BaseRecyclerModel(it, TYPE_OBSERVATION, null, null) },
                itemType = TYPE_OBSERVATION)
        section.setWithUpdateFull(currentIndex, sectionMap)
    }

    override fun rebuildSectionIndexes(): Int {
        var currentIndex = SectionIndex(0)

        // 2010: header item type
        headerSection.titleItem = BaseRecyclerModel(HeaderInfo(
                details.title,
                EducateUtils.baseEducateSubtitle(details.authorName, details.publishDate),
                pagerAdapter
        ), 2010, null, null)
        headerSection.setWithUpdate(currentIndex, sectionMap)

        // Example: 2 individual, 0 group and 1 room observations give the observations title, then
        // an individual title with 2 rows, then a room title with 1 row.
        if (details.hasObservations()) {

            // 2015: content title item type
            SectionIndex(0, 2015, R.string.educate_cop_observations_title).setWithUpdate(currentIndex, sectionMap)
            buildObservationsListSection(currentIndex, R.string.educate_cop_observations_individual, details.individualObservations)
            buildObservationsListSection(currentIndex, R.string.educate_cop_observations_group, details.groupObservations)
            buildObservationsListSection(currentIndex, R.string.educate_cop_observations_room, details.roomObservations)
        }
        buildContentSection(currentIndex, details.teaching, R.string.educate_cop_details_teaching)

        // The evidence model itself is this section's title item, so the type 2029 row exists only
        // when evidence is non-null.
        details.evidence?.let { evidence ->
            // 2029: evidence item type
            val section = SectionIndex(0,
                    2029,
                    titleItem = BaseRecyclerModel(evidence, 2029, null, null))
            section.setWithUpdate(currentIndex, sectionMap)
        }

        updateDocsSection(currentIndex, details.docList)
        buildPedagogicalDocumentsSection(currentIndex, details.pedagogicalDocsList)

        buildContentSection(currentIndex, details.assessment, R.string.educate_cop_details_assessment)

        // Every step above shared currentIndex, and its value after the last one is stored and
        // returned as the size.
        detailsItemsSize = currentIndex.value()
        return detailsItemsSize
    }

    /**
     * Only the two observation types and 2026 are inflated here; every other type, including 2010,
     * 2015 and 2029, falls through to super, whose result may be null.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_OBSERVATION_SECTION_TITLE -> {
                val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cop_observation_section_title, parent, false)
                CopObservationTitleView(itemView)
            }
            TYPE_OBSERVATION -> {
                val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_cop_observation, parent, false)
                CopObservationView(itemView)
            }
            // 2026: simple paragraph item type
            2026 -> {
                val itemView: View = LayoutInflater.from(parent.context).inflate(R.layout.list_item_educate_titled_paragraph, parent, false)
                DocElementHolder(itemView)
            }
            else -> {
                super.getHolderForType(parent, viewType)
            }
        }
    }

    inner class CopObservationTitleView(observationTitleView: View) : BaseViewHolder(observationTitleView) {

        private val txtTitle: TextView = observationTitleView.findViewById(R.id.txt_section_title)

        override fun update(position: Int) {
            // With no section at this position the text is cleared, so a recycled holder does not
            // keep an older title.
            val info = sectionMap[position] ?: run {
                clear()
                return
            }

            info.setTitleIntoView(txtTitle)
        }

        private fun clear() {
            txtTitle.text = null
        }
    }

    inner class CopObservationView(observationView: View) : BaseViewHolder(observationView) {
        private val txtText: TextView = observationView.findViewById(R.id.txt_cop_observation)
        private val selectionBackground: ConstraintLayout = observationView.findViewById(R.id.selection_background)

        override fun update(position: Int) {
            getItem(position)?.let {
                txtText.text = it.title
            }
        }

        /**
         * The as? cast returns null for any item that is not an ObservationModel, so callers treat
         * other rows as absent.
         */
        fun getItem(position: Int): CycleOfPlanningDetailModel.ObservationModel? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? CycleOfPlanningDetailModel.ObservationModel
        }

        init {
            // The position is read at click time through bindingAdapterPosition, so the reported
            // observation matches the row's current binding and not the one the holder was created
            // for.
            selectionBackground.setOnClickListener {
                getItem(bindingAdapterPosition)?.let {
                    weakSelectionListener.get()?.onSelect(it)
                }
            }
        }
    }

    /**
     * Shows evidence text with the shared evidencePager; the same pager instance is assigned to
     * every holder of this type.
     */
    inner class EvidenceContentView(EvidenceView: View) : BaseViewHolder(EvidenceView) {
        private val txtTitle: TextView = EvidenceView.findViewById(R.id.txt_content_title)
        private val txtSubtitle: TextView = EvidenceView.findViewById(R.id.txt_content)
        private val viewPager: ViewPager = EvidenceView.findViewById(R.id.view_pager_files)

        override fun update(position: Int) {
            val info = getInfo(position) ?: return
            fill(info.content, R.string.educate_cop_details_evidence)
            // The pager is hidden when evidence has no files, which includes the case where
            // evidence or its file list is null.
            if (evidencePager.count > 0) {
                viewPager.visibility = View.VISIBLE
                viewPager.adapter = evidencePager
            } else {
                viewPager.visibility = View.GONE
            }
        }

        fun getInfo(position: Int): CycleOfPlanningDetailModel.EvidenceModel? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? CycleOfPlanningDetailModel.EvidenceModel
        }

        /**
         * Sets the title from a string resource and renders non-empty content as HTML; empty
         * content hides the body view.
         */
        private fun fill(content: String, @StringRes title: Int) {
            txtTitle.setText(title)

            if (content.isEmpty()) {
                txtSubtitle.visibility = View.GONE
            } else {
                txtSubtitle.visibility = View.VISIBLE
                ViewsUtils.setHtmlString(txtSubtitle, content)
            }
        }
    }

    interface CopObservationSelectionListener {
        fun onSelect(observation: CycleOfPlanningDetailModel.ObservationModel)
    }

    companion object {

        /**
         * View types for rows built in this class, kept apart from the literal types 2010, 2015,
         * 2026 and 2029 used elsewhere in this adapter.
         */
        const val TYPE_OBSERVATION_SECTION_TITLE = 1
        const val TYPE_OBSERVATION = 2
    }
}
