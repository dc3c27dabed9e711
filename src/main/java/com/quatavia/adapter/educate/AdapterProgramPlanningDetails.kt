/*
 * Builds the list for one program-planning record: a header with name and date range, followed by
 * description, evidence, documents, interests, teaching, pedagogical documents and reflection.
 * rebuildSectionIndexes registers each section on one running SectionIndex. The base adapter
 * supplies section storage, the generic holders and redraw. This class adds the TYPE_TEACHING
 * holder, which renders three HTML blocks in web views.
 */
package com.quatavia.adapter.educate

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.AdapterObservationGalleryPreviewPager
import com.quatavia.adapter.GalleryPagerListener
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.PPTeachingInfo
import com.quatavia.models.ProgramPlanningDetailModel
import com.quatavia.utils.EducateUtils
import com.quatavia.utils.ViewsUtils
import im.delight.android.webview.AdvancedWebView

class AdapterProgramPlanningDetails(
    val details: ProgramPlanningDetailModel,
    selectionListener: DocumentSelectionListener,
    listener: FeedbackCommentsListener,
    attachmentsListener: ProfileAttachmentEditListener,
    galleryDetailsOpenListener: GalleryPagerListener,
    context: Activity,
    recycler: RecyclerView
) : BaseEducateDetailsAdapter(
    listener,
    selectionListener,
    attachmentsListener,
    galleryDetailsOpenListener,
    recycler,
    context
) {

    private val utils = EducateUtils()

    /**
     * Its title item type is TYPE_TEACHING, matching the model built in rebuildSectionIndexes, so
     * that row goes to TeachingSectionView.
     */
    private val teachingIndex = SectionIndex(titleItemType = TYPE_TEACHING)

    /**
     * The header pager starts empty. The evidence pager falls back to an empty list when
     * details.evidence is null.
     */
    private val pagerAdapter by lazy { AdapterObservationGalleryPreviewPager(listOf(), weakGalleryDetailsOpenListener.get()) }
    override val evidencePager by lazy {
        AdapterObservationGalleryPreviewPager(
            details.evidence?.filesList ?: listOf(),
            weakGalleryDetailsOpenListener.get()
        )
    }

    /**
     * Initialisers run in declaration order, so utils and teachingIndex already exist when
     * redraw() is called. The lazy pagers stay unbuilt until first read.
     */
    init {
        redraw()
    }

    /**
     * detailsIndex starts at 0 and is handed to every section in turn. Its final value() is stored
     * as detailsItemsSize and returned as the item count.
     */
    override fun rebuildSectionIndexes(): Int {
        val detailsIndex = SectionIndex(0)

        // The header wraps the name, a subtitle built from the start and end dates, and the header
        // pager, under view type 2010.
        headerSection.titleItem =
            BaseRecyclerModel(
                HeaderInfo(
                    details.name,
                    utils.baseProgramPlanningDatesSubtitle(details.startDate, details.endDate),
                    pagerAdapter
                ), 2010, null, null
            )

        headerSection.setWithUpdate(detailsIndex, sectionMap)

        buildContentSection(
            detailsIndex,
            details.description,
            R.string.educate_pp_details_description
        )

        // An evidence section exists only when evidence is non-null. It is rebuilt on each pass,
        // with 2029 as both its title type and item type.
        details.evidence?.let {
            SectionIndex(
                titleItemType = 2029,
                titleItem = BaseRecyclerModel(it, 2029, null, null)
            ).setWithUpdate(detailsIndex, sectionMap)
        }

        updateDocsSection(detailsIndex, details.docList)

        buildContentSection(
            detailsIndex,
            details.currentInterest,
            R.string.educate_pp_details_current_interest
        )

        // When hasData() is false, teachingIndex is left out of this pass.
        if (details.teachingInfo.hasData())
            teachingIndex.setWithUpdate(
                currentIndex = detailsIndex,
                sectionMap,
                headerItem = BaseRecyclerModel(details.teachingInfo, listItemType = TYPE_TEACHING)
            )

        buildPedagogicalDocumentsSection(detailsIndex, details.pedagogicalDocsList)

        buildContentSection(
            detailsIndex,
            details.emergingInterests,
            R.string.educate_pp_details_emerging_interest
        )

        buildContentSection(
            detailsIndex,
            details.reflection,
            R.string.educate_pp_details_reflection
        )

        detailsItemsSize = detailsIndex.value()
        return detailsItemsSize
    }

    override fun getHolderForType(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder? {
        // Only TYPE_TEACHING (2) is handled here. Every other type, including 2010 and 2029 above,
        // goes to the base adapter.
        return when (viewType) {
            TYPE_TEACHING -> TeachingSectionView(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_intentional_teaching_section,
                    parent,
                    false
                )
            )
            else -> super.getHolderForType(parent, viewType)
        }
    }

    /**
     * Shows the goals, practices and experiences of a PPTeachingInfo, each in a web view tied to a
     * constraint Group, so the whole block toggles at once.
     */
    inner class TeachingSectionView(
        teachingSectionView: View
    ) : BaseViewHolder(teachingSectionView) {

        private val webViewGoals = teachingSectionView.findViewById<AdvancedWebView>(R.id.web_view_goals)
        private val webViewPractices =
            teachingSectionView.findViewById<AdvancedWebView>(R.id.web_view_practices)
        private val webViewExperiences =
            teachingSectionView.findViewById<AdvancedWebView>(R.id.web_view_experiences)
        private val groupGoals = teachingSectionView.findViewById<Group>(R.id.group_goals)
        private val groupPractices = teachingSectionView.findViewById<Group>(R.id.group_practices)
        private val groupExperiences =
            teachingSectionView.findViewById<Group>(R.id.group_experiences)

        /**
         * All three web views share the text_size_normal_int font size and have horizontal
         * scrollbars turned off.
         */
        init {
            val fontSize =
                teachingSectionView.context.resources.getInteger(R.integer.text_size_normal_int)
            initWebView(webViewGoals, fontSize)
            initWebView(webViewPractices, fontSize)
            initWebView(webViewExperiences, fontSize)
        }

        private fun initWebView(webView: AdvancedWebView, fontSize: Int) {
            webView.settings.defaultFontSize = fontSize
            webView.isHorizontalScrollBarEnabled = false
        }

        /**
         * Blank means empty or whitespace only, so "  " sets the group to GONE, collapsing its
         * space, and nothing is loaded. Any other text shows the group and loads it as web
         * content.
         */
        private fun updateSection(webView: AdvancedWebView, group: Group, content: String) {
            if (!content.isBlank()) {
                group.visibility = View.VISIBLE
                ViewsUtils.loadDataIntoAdvancedWebView(webView, content)
            } else {
                group.visibility = View.GONE
            }
        }

        override fun update(position: Int) {
            // A null item rebinds nothing.
            getItem(position)?.let { info ->
                updateSection(webViewExperiences, groupExperiences, info.experiences)
                updateSection(webViewPractices, groupPractices, info.practices)
                updateSection(webViewGoals, groupGoals, info.goals)
            }
        }

        fun getItem(position: Int): PPTeachingInfo? {
            // The as? cast yields null rather than throwing when the section item is another type.
            return getItemFromSectionUnwrapRecyclerModel(position) as? PPTeachingInfo?
        }
    }

    companion object {
        const val TYPE_TEACHING = 2
    }
}
