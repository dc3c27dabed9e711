/*
 * Builds the detail screen for one observation from a fixed ObservationDetailModel, on top of
 * BaseEducateDetailsAdapter's section handling. The section layout is computed in init and placed
 * in this order: a header with the title, an author and date subtitle and a gallery pager over the
 * observation's files, then the documents, the observation text, the pedagogical documents and the
 * interpretation text. SectionTitleHolder picks each section title's text and prefers the
 * section's own title resource.
 */
package com.quatavia.adapter.educate

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.adapter.AdapterObservationGalleryPreviewPager
import com.quatavia.adapter.GalleryPagerListener
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.models.ObservationDetailModel
import com.quatavia.utils.EducateUtils

class AdapterObservationDetails(
    val details: ObservationDetailModel,
    selectionListener: DocumentSelectionListener,
    listener: FeedbackCommentsListener,
    attachmentEditListener: ProfileAttachmentEditListener,
    galleryDetailsOpenListener: GalleryPagerListener,
    recycler: RecyclerView,
    activity: Activity,
) :
    BaseEducateDetailsAdapter(listener, selectionListener, attachmentEditListener, galleryDetailsOpenListener, recycler, activity) {

    private var pedagogicalDocSectionTitle: Int = -1

    /**
     * Created on first access, so it captures whatever gallery listener the weak reference holds
     * at that moment, which may be null.
     */
    private val pagerAdapter by lazy {
        AdapterObservationGalleryPreviewPager(details.filesList, weakGalleryDetailsOpenListener.get())
    }

    /**
     * The evidence pager always starts with an empty file list.
     */
    override val evidencePager: AdapterObservationGalleryPreviewPager by lazy {
        AdapterObservationGalleryPreviewPager(emptyList(), weakGalleryDetailsOpenListener.get())
    }

    /**
     * Runs after the superclass constructor and reads only the details constructor property, so
     * sections exist as soon as the adapter is constructed.
     */
    init {
        rebuildSectionIndexes()
    }

    inner class SectionTitleHolder(view: View) : SectionTitleView(view) {
        override fun update(position: Int) {
            // The section's own resource is used only when this position is that section's title
            // item; otherwise one of the two fixed titles below is chosen.
            val resId = sectionMap.get(position)?.titleResId
            if (resId != null && sectionMap.get(position)?.isTitleItem(position) == true) {
                txtTitle.setText(resId)
            } else {
                if (position == pedagogicalDocSectionTitle) {
                    txtTitle.setText(com.quatavia.R.string.link_to_pedagogical_documentation)
                } else {
                    txtTitle.setText(com.quatavia.R.string.educate_observation_details_feedback)
                }
            }
        }
    }

    override fun rebuildSectionIndexes(): Int {
        val currentIndex = SectionIndex(0)
        headerSection.titleItem =
            BaseRecyclerModel(
                HeaderInfo(
                    title = details.title,
                    subtitle = EducateUtils.baseEducateSubtitle(details.authorName, details.publishDate),
                    pagerAdapter = pagerAdapter,
                ),
                2010,
                null,
                null,
            )
        // Each call below places its section at the current index, so this order is the order in
        // which sections appear on screen.
        headerSection.setWithUpdate(currentIndex, sectionMap)
        updateDocsSection(currentIndex, details.docsList)
        buildContentSection(
            currentIndex,
            details.observation,
            com.quatavia.R.string.educate_observation_details_observation,
        )
        buildPedagogicalDocumentsSection(currentIndex, details.pedagogicalDocsList)
        buildContentSection(
            currentIndex,
            details.interpretation,
            com.quatavia.R.string.educate_observation_details_interpretations,
        )
        // The final index value is stored in detailsItemsSize and also returned.
        detailsItemsSize = currentIndex.value()
        return detailsItemsSize
    }
}
