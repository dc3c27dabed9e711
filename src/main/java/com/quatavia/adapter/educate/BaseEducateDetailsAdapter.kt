/*
 * Turns the details screen of an educate item into one flat list of rows. Section rows come from
 * the inherited sectionMap, which the build methods fill. Comment rows are computed from
 * commentsList, starting at commentsTitleIndex. getItemViewType picks a row type from the section
 * first, then from the comment range, and otherwise returns the trailing padding row.
 * getHolderForType creates the matching holder, and each holder reads its data back by position.
 * Listeners are held through weak references, so a listener that has been collected is simply
 * skipped.
 */
package com.quatavia.adapter.educate

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.Space
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.quatavia.R
import com.quatavia.adapter.AdapterObservationGalleryPreviewPager
import com.quatavia.adapter.GalleryPagerListener
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.decorators.DividerInfo
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.DecorationInfoImpl
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.DateHelper
import com.quatavia.models.CycleOfPlanningDetailModel
import com.quatavia.models.DocumentModel
import com.quatavia.models.FeedbackCommentModel
import com.quatavia.models.NewEducatePedagogicalDoc
import com.quatavia.models.NewEducatePedagogicalElement
import com.quatavia.models.PedagogicalTypeDocInfo
import com.quatavia.utils.ViewsUtils
import com.quatavia.views.SwipeRevealLayout
import de.hdodenhof.circleimageview.CircleImageView
import java.lang.ref.WeakReference

/**
 * Abstract base for educate detail adapters. A subclass supplies evidencePager and the count of
 * detail rows that come before the comments.
 */
abstract class BaseEducateDetailsAdapter(
    listener: FeedbackCommentsListener,
    documentSelectionListener: DocumentSelectionListener,
    attachmentsListener: ProfileAttachmentEditListener,
    galleryDetailsOpenListener: GalleryPagerListener,
    recycler: RecyclerView,
    activity: Activity
) :
    MultiSectionAdapterWithDefinedHolders(attachmentsListener, recycler, activity) {
    /**
     * Starts false. The first updateComments call with an empty list sets it without refreshing,
     * and later empty updates do refresh.
     */
    var checkStatus: Boolean = false
    /**
     * Number of comment-area rows: one title row plus every comment and every reply. It is 0 when
     * there are no comments.
     */
    private var commentsItemsSize: Int = 0

    /**
     * Number of rows that come before the comment area. It is read here and never assigned in this
     * class, and updateComments copies it into commentsTitleIndex.
     */
    protected var detailsItemsSize: Int = 0
    /**
     * While true, getItemCount reports 0, so the list shows nothing.
     */
    var isHiding: Boolean = false
    var headerSection: SectionIndex = SectionIndex(0, TYPE_HEADER)
    /**
     * One reused instance for the documents section. updateDocsSection swaps its items and
     * registers it again.
     */
    val documentsIndex: SectionIndex = SectionIndex(
        0,
        TYPE_SECTION_TITLE,
        R.string.documents,
        null,
        emptyList(),
        null,
        null,
        TYPE_EDUCATE_DOCUMENTS
    )
    val weakGalleryDetailsOpenListener: WeakReference<GalleryPagerListener>
    private var weakDocumentSelectionListener: WeakReference<DocumentSelectionListener>
    var commentsTitleIndex: Int
    var commentsList: List<FeedbackCommentModel>
    /**
     * Weak reference, so this adapter does not keep the comment listener alive. When get() returns
     * null, the edit, delete and reply clicks do nothing beyond closing the swipe.
     */
    protected val weakListener: WeakReference<FeedbackCommentsListener>
    private val vaultItemWithDividerPaddingInfo: PaddingInfo
    private val pedagogicalDocsTitleIndex: SectionIndex

    init {
        weakGalleryDetailsOpenListener = WeakReference(galleryDetailsOpenListener)
        weakDocumentSelectionListener = WeakReference(documentSelectionListener)
        commentsTitleIndex = -1
        commentsList = listOf()
        weakListener = WeakReference(listener)
        // Built once and shared by every vault attachment except the last one.
        vaultItemWithDividerPaddingInfo = PaddingInfo(
            0,
            marginValuesManager.defaultMarginClose, 0,
            marginValuesManager.defaultMarginHalf
        )
        // Reused title section for the pedagogical documentation block.
        // buildPedagogicalDocumentsSection registers it only when there is at least one entry.
        pedagogicalDocsTitleIndex = SectionIndex(
            0,
            TYPE_SECTION_TITLE,
            R.string.link_to_pedagogical_documentation, null, emptyList(), null
        )
    }

    /**
     * Pager shown by every evidence row. Its count decides whether the pager view is visible.
     */
    abstract val evidencePager: AdapterObservationGalleryPreviewPager

    /**
     * Sections registered in sectionMap take priority. Positions with no section type fall through
     * to the comment logic, and anything past the comment area is the trailing padding row.
     */
    override fun getItemViewType(position: Int): Int {
        val sectionIndex = sectionMap.get(position)
        if (sectionIndex != null) {
            val type = sectionIndex.getTypeForPosition(position)
            if (type != null) {
                return type
            }
        }

        // The comments title has no section entry, so it is matched by index. While there are no
        // comments the index is -1, and no position matches.
        if (position == commentsTitleIndex) {
            return TYPE_SECTION_TITLE
        }

        // Example: with 10 detail rows and a comment area of 4, positions 0–13 land here and
        // position 14 is the padding row.
        if (position < detailsItemsSize + commentsItemsSize) {
            // Detail positions that have no section type also come back as titles, because they
            // sit before commentsTitleIndex.
            if (commentsItemsSize <= 0 ||
                position <= commentsTitleIndex
            ) return TYPE_SECTION_TITLE

            // Only positions after the title reach this point, so the offset used in getComment is
            // at least 0.
            return getCommentType(position, commentsTitleIndex, commentsList)
        }

        // trailing item after details and comments
        return TYPE_BOTTOM_PADDING
    }

    /**
     * Each type listed here gets its own layout and holder. SECTION_TITLE and SECTION_SUBTITLE
     * share one layout and differ only in the holder. Any other type returns null here.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_HEADER -> BaseDetailsHeaderView(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_educate_details_header, parent, false)
            )

            TYPE_COMMENT ->
                FeedbackCommentView(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_feedback_comment, parent, false)
                )

            TYPE_COMMENT_EDITABLE -> FeedbackCommentViewEditable(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_feedback_comment_editable, parent, false)
            )

            TYPE_COMMENT_WITH_REPLY -> FeedbackCommentViewWithReply(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_feedback_comment_with_reply, parent, false)
            )

            TYPE_SECTION_TITLE -> SectionTitleView(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.list_item_details_section_title,
                        parent, false
                    )
            )

            TYPE_SECTION_SUBTITLE -> DocTitleHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_details_section_title, parent, false)
            )


            TYPE_PEDAGOGICAL_ELEMENT -> DocElementHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_educate_titled_paragraph,
                    parent,
                    false
                )
            )

            TYPE_EVIDENCE -> EvidenceContentView(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_educate_evidence, parent, false)
            )

            TYPE_DIVIDER_VIEW -> DividerView(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.layout_divider_view,
                    parent, false
                )
            )

            TYPE_EDUCATE_DOCUMENTS -> DocumentContentView(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_educate_document, parent, false)
            )

            else -> null
        }
    }

    /**
     * An empty list leaves the documents section unregistered, and also leaves its previous items
     * untouched.
     */
    fun updateDocsSection(currentIndex: SectionIndex, docsList: List<DocumentModel>) {
        if (docsList.isNotEmpty()) {
            documentsIndex.items = docsList
            documentsIndex.setWithUpdateFull(currentIndex, sectionMap)
        }
    }

    /**
     * Registers the block's title, then a subtitle and the document rows for each entry, then a
     * closing divider. All of them are registered through the same shared currentIndex.
     */
    fun buildPedagogicalDocumentsSection(
        currentIndex: SectionIndex,
        documentsInfoList: List<PedagogicalTypeDocInfo>
    ) {
        // With no entries, not even the title or the divider is added.
        if (documentsInfoList.isEmpty()) return
        pedagogicalDocsTitleIndex.setWithUpdate(currentIndex, sectionMap)
        // The index only decides the subtitle padding: the first subtitle has none, and later ones
        // get bigTopPadding to separate the groups.
        documentsInfoList.forEachIndexed { index, pedagogicalTypeDocInfo ->
            val humanReadTitle = pedagogicalTypeDocInfo.humanReadTitle
            SectionIndex(
                0,
                TYPE_SECTION_SUBTITLE,
                null,
                humanReadTitle,
                emptyList(),
                null,
                null,
                titleItem = DecorationInfoImpl(
                    null, null,
                    padding = if (index == 0) {
                        null
                    } else {
                        marginValuesManager.bigTopPadding
                    }
                )
            ).setWithUpdate(currentIndex, sectionMap)
            pedagogicalTypeDocInfo.docsList.forEach {
                buildSectionForDocument(currentIndex, it)
            }
        }
        // The divider comes after all entries, so it closes the whole block rather than each
        // group.
        SectionIndex(0, TYPE_DIVIDER_VIEW).setWithUpdate(currentIndex, sectionMap)
    }

    /**
     * Adds a title row and then a web-view row holding the raw content. Blank or whitespace-only
     * content adds neither row.
     */
    fun buildContentSection(currentIndex: SectionIndex, content: String, title: Int) {
        if (content.isNotBlank()) {
            SectionIndex(
                0,
                TYPE_SECTION_TITLE,
                title
            ).setWithUpdate(currentIndex, sectionMap)

            // text item
            SectionIndex(
                0, TYPE_WEB_VIEW,
                titleItem = BaseRecyclerModel(
                    content,
                    TYPE_WEB_VIEW,
                    null,
                    null
                )
            ).setWithUpdate(currentIndex, sectionMap)
        }
    }

    /**
     * Every vault item except the last gets the default left divider. Example: for size 3, indices
     * 0 and 1 get the divider and index 2 gets null. For size 1, index 0 is already the last item.
     */
    private fun getVaultDividerBasedOnIndex(index: Int, size: Int): DividerInfo? {
        return if (index < size - 1) {
            marginValuesManager.dividerLeftDefault
        } else {
            null
        }
    }

    /**
     * Pairs with getVaultDividerBasedOnIndex. Items that have a divider get the shared divider
     * padding, and the last item gets closeTopPadding instead.
     */
    private fun getVaultPaddingBasedOnIndex(index: Int, size: Int): PaddingInfo? {
        return if (index < size - 1) {
            vaultItemWithDividerPaddingInfo
        } else {
            marginValuesManager.closeTopPadding
        }
    }

    /**
     * Adds rows for one document in this order: pedagogical elements, vault attachments, then HTML
     * content. Each item is wrapped in BaseRecyclerModel so that it carries its type and
     * decoration.
     */
    private fun buildSectionForDocument(
        currentIndex: SectionIndex,
        newEducatePedagogicalItem: NewEducatePedagogicalDoc
    ) {
        // A document for which hasAnyData is false adds no rows at all.
        if (newEducatePedagogicalItem.hasAnyData()) {
            // docs elements
            updateIndexes(
                currentIndex,
                SectionIndex(0, 0, itemType = TYPE_PEDAGOGICAL_ELEMENT),
                newEducatePedagogicalItem.hhPedagogicalElements.map {
                    BaseRecyclerModel(
                        it,
                        TYPE_PEDAGOGICAL_ELEMENT,
                        null,
                        null
                    )
                })

            // Vaults
            val vaultAttachments = newEducatePedagogicalItem.vaultAttachments
            val attachmentsSize = vaultAttachments.size

            // Passing the size into both helpers lets only the last attachment skip the divider.
            updateIndexes(
                currentIndex,
                SectionIndex(0, 0, itemType = TYPE_DOC_DETAILS),
                vaultAttachments
                    .mapIndexed { index, attachmentModel ->
                        BaseRecyclerModel(
                            attachmentModel,
                            TYPE_DOC_DETAILS,
                            getVaultDividerBasedOnIndex(index, attachmentsSize),
                            getVaultPaddingBasedOnIndex(index, attachmentsSize)
                        )
                    }
            )
            // Content
            if (newEducatePedagogicalItem.content.isNotEmpty()) {
                // Content that follows attachments gets the larger gap. Without attachments it
                // gets the default gap.
                val topPadding =
                    if (attachmentsSize > 0) marginValuesManager.bigTopPadding else marginValuesManager.defaultTopPadding

                SectionIndex(
                    0, TYPE_WEB_VIEW,
                    titleItem = BaseRecyclerModel(
                        newEducatePedagogicalItem.content,
                        TYPE_WEB_VIEW,
                        null,
                        topPadding
                    )
                ).setWithUpdate(currentIndex, sectionMap)
            }
        }
    }

    /**
     * Only sets the flag and refreshes. Nothing in this class sets isHiding back to false.
     */
    fun hide() {
        isHiding = true
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        if (isHiding) {
            return 0
        }

        // The extra 1 is the trailing row that getItemViewType reports as TYPE_BOTTOM_PADDING once
        // position reaches detailsItemsSize + commentsItemsSize.
        return detailsItemsSize + commentsItemsSize + 1
    }

    /**
     * Positions the comment area directly after the detail rows and recomputes its size. It must
     * run after detailsItemsSize is final, or the title index will be stale.
     */
    fun updateComments(newCommentsList: List<FeedbackCommentModel>) {
        if (newCommentsList.isEmpty()) {
            commentsTitleIndex = -1
            commentsItemsSize = 0
            // The first empty update skips the refresh. Every later empty update does refresh, so
            // that removed comments disappear.
            if (checkStatus) {
                notifyDataSetChanged()
            }
            checkStatus = true;
            return
        }

        // The title takes the first position after the details, and the comments follow it.
        this.commentsTitleIndex = detailsItemsSize
        this.commentsList = newCommentsList
        // Example: comments with 2 and 0 replies give (3 + 1) + 1 = 5 rows, including the title.
        this.commentsItemsSize = calculateCommentsItemsSize(newCommentsList) + 1//feedback mark

        notifyDataSetChanged()
    }

    /**
     * Returns the section item at this position only when it is a HeaderInfo, and null otherwise.
     */
    fun getHeaderInfo(position: Int): HeaderInfo? {
        return when (val item = getItemFromSectionUnwrapRecyclerModel(position)) {
            is HeaderInfo -> item
            else -> null
        }
    }

    /**
     * Each comment counts as one row plus one per reply. The comments title row is not included.
     */
    fun calculateCommentsItemsSize(newCommentsList: List<FeedbackCommentModel>): Int {
        return newCommentsList.sumOf {
            it.repliesList.size + 1
        }
    }

    /**
     * Maps a list position to a comment or reply, in the order each comment is followed by its
     * replies. Example: with title at 5, A with 2 replies and B with none, position 8 gives offset
     * 2, which is A's reply 1; position 9 gives offset 3, which is B.
     */
    fun getComment(
        position: Int,
        commentsTitleIndex: Int,
        commentsList: List<FeedbackCommentModel>
    ): FeedbackCommentModel? {
        // Offset from the first comment row. A position at or before the title gives a negative
        // offset, and getOrNull then yields null.
        val commentPosition = position - commentsTitleIndex - 1
        var counter = 0
        for (comment in commentsList) {
            if (counter == commentPosition) return comment

            // After this step, counter points at the first reply row of this comment. If the
            // target falls inside the replies it is returned; otherwise the loop skips past them.
            counter++

            if ((counter + comment.repliesList.size) > commentPosition) {
                return comment
                    .repliesList
                    .getOrNull(commentPosition - counter)
            } else {
                counter += comment.repliesList.size
            }
        }

        return null
    }

    fun getCommentType(
        position: Int,
        commentsTitleIndex: Int,
        commentsList: List<FeedbackCommentModel>
    ): Int {
        // A position that resolves to no comment falls back to the plain comment type.
        return getComment(position, commentsTitleIndex, commentsList)?.let {
            // Ownership is checked first, so the owner's own replies are editable too. Other
            // replies (level > 0) cannot be replied to.
            when {
                it.isOwner -> TYPE_COMMENT_EDITABLE
                it.level > 0 -> TYPE_COMMENT
                else -> TYPE_COMMENT_WITH_REPLY
            }
        } ?: TYPE_COMMENT
    }

    /**
     * Data shown by the header row: two texts and the gallery pager for the item's files.
     */
    data class HeaderInfo(
        val title: String,
        val subtitle: String,
        val pagerAdapter: AdapterObservationGalleryPreviewPager
    )

    /**
     * Title row in the educate accent colour. DocTitleHolder reuses it with its own colour and
     * binding.
     */
    open inner class SectionTitleView(sectionView: View) : BaseViewHolder(sectionView) {
        protected val txtTitle: TextView = sectionView.findViewById(R.id.txt_section_title)


        init {
            txtTitle.apply {
                setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.colorAccentEducate
                    )
                )
            }
        }

        /**
         * The comments title row has no section entry, so it falls back to the feedback title. A
         * section row that is not the title item also gets that fallback.
         */
        override fun update(position: Int) {
            val titleRes = sectionMap.get(position)?.titleResId
            if (titleRes == null || sectionMap[position]?.isTitleItem(position) != true) {
                txtTitle.setText(R.string.parent_feedback)
                return
            }

            txtTitle.setText(titleRes)
        }
    }

    open inner class DividerView(dividerView: View) : BaseViewHolder(dividerView) {
        protected val doc_view = dividerView.findViewById<View>(R.id.doc_view)
        override fun update(position: Int) {
        }
    }

    /**
     * Subtitle row in black. The text comes from the section itself rather than from a string
     * resource.
     */
    inner class DocTitleHolder(view: View) : SectionTitleView(view) {
        init {
            txtTitle.setTextColor(Color.BLACK)
        }

        /**
         * A position with no section leaves the view as it was last bound.
         */
        override fun update(position: Int) {
            val sectionIndex = sectionMap.get(position)
            if (sectionIndex == null) return
            sectionIndex.setTitleIntoView(txtTitle);
        }
    }

    /**
     * The header hides its pager when the item has no files. Otherwise it attaches that item's own
     * adapter.
     */
    inner class BaseDetailsHeaderView(headerView: View) : BaseViewHolder(headerView) {
        protected val txtTitle: TextView = headerView.findViewById(R.id.txt_observation_title)
        protected val txtSubtitle: TextView = headerView.findViewById(R.id.txt_observation_subtitle)
        protected val viewPager: ViewPager = headerView.findViewById(R.id.view_pager_files)

        override fun update(position: Int) {
            val info = getHeaderInfo(position) ?: return

            txtTitle.setText(info.title)
            txtSubtitle.setText(info.subtitle)

            // Hiding the pager when empty avoids showing a blank gallery area.
            if (info.pagerAdapter.getCount() == 0) {
                viewPager.setVisibility(View.GONE)
            } else {
                viewPager.setVisibility(View.VISIBLE)
                viewPager.setAdapter(info.pagerAdapter)
            }
        }
    }

    /**
     * Binds one comment or reply by resolving the position against the adapter's current
     * commentsTitleIndex and commentsList.
     */
    open inner class FeedbackCommentView(feedbackView: View) : BaseViewHolder(feedbackView) {
        private val txtName: TextView = feedbackView.findViewById(R.id.txt_name)
        private val txtDate: TextView = feedbackView.findViewById(R.id.txt_date)
        private val txtComment: TextView = feedbackView.findViewById(R.id.txt_comment)
        private val imgAvatar: CircleImageView = feedbackView.findViewById(R.id.img_icon)
        private val spaceSubComment: Space = feedbackView.findViewById(R.id.space_sub_comment)

        /**
         * A position that resolves to no comment leaves the row unchanged.
         */
        override fun update(position: Int) {
            val comment = getItem(position) ?: return
            update(comment)
        }

        fun getItem(position: Int): FeedbackCommentModel? {
            return getComment(position, commentsTitleIndex, commentsList)
        }

        /**
         * The spacer is shown only for sub-comments, which indents replies. The owner sees the
         * "you" text instead of their name.
         */
        private fun update(comment: FeedbackCommentModel) {
            CommonHelper.updateViewVisibility(spaceSubComment, comment.isSubComment)
            if (comment.isOwner) {
                txtName.setText(R.string.you_text)
            } else {
                txtName.text = comment.ownerName
            }
            txtComment.text = comment.body
            txtDate.text = DateHelper.feedbackDateString(comment.updatedAt)
            updateAvatar(comment.ownerAvatar)
        }

        private fun updateAvatar(ownerAvatar: String?) {
            ViewsUtils.loadImageOrDefault(ownerAvatar, imgAvatar, R.drawable.default_pic)
        }
    }

    /**
     * Comment row with edit and delete actions behind a swipe.
     */
    inner class FeedbackCommentViewEditable(feedbackView: View) :
        FeedbackCommentView(feedbackView) {
        private val swipeLayout: SwipeRevealLayout = feedbackView.findViewById(R.id.swipe_reveal_layout)
        private val btnEdit: ImageButton = feedbackView.findViewById(R.id.btn_edit)
        private val btnDelete: ImageButton = feedbackView.findViewById(R.id.btn_delete)

        init {
            // The position is read at click time, so the action targets the row's current item. A
            // position before the first comment resolves to null: then no listener is called, but
            // the swipe still closes.
            btnEdit.setOnClickListener {
                val item = getItem(bindingAdapterPosition)
                if (item != null) {
                    weakListener.get()?.onEdit(item)
                }

                swipeLayout.close(true)
            }

            btnDelete.setOnClickListener {
                val item = getItem(bindingAdapterPosition)
                if (item != null) {
                    weakListener.get()?.onDelete(item)
                }

                swipeLayout.close(true)
            }
        }
    }

    /**
     * Comment row with a reply action. getCommentType gives it only to top-level comments that the
     * user does not own.
     */
    inner class FeedbackCommentViewWithReply(feedbackView: View) :
        FeedbackCommentView(feedbackView) {
        private val swipeLayout: SwipeRevealLayout =
            feedbackView.findViewById(R.id.swipe_reveal_layout)
        private val btnReply: ImageButton = feedbackView.findViewById(R.id.btn_reply)

        init {
            btnReply.setOnClickListener {
                val item = getItem(bindingAdapterPosition)
                if (item != null) {
                    weakListener.get()?.onReply(item)
                }

                swipeLayout.close(true)
            }
        }
    }

    /**
     * Evidence row: a fixed title, optional HTML content, and the adapter-wide evidencePager.
     */
    inner class EvidenceContentView(EvidenceView: View) :
        BaseViewHolder(EvidenceView) {
        private val txtTitle: TextView = EvidenceView.findViewById(R.id.txt_content_title)
        private val txtSubtitle: TextView = EvidenceView.findViewById(R.id.txt_content)
        private val viewPager: ViewPager = EvidenceView.findViewById(R.id.view_pager_files)

        fun getInfo(position: Int): CycleOfPlanningDetailModel.EvidenceModel? {
            return when (val item = getItemFromSectionUnwrapRecyclerModel(position)) {
                is CycleOfPlanningDetailModel.EvidenceModel -> item
                else -> null
            }
        }

        /**
         * A position whose section item is not an EvidenceModel is left unbound.
         */
        public override fun update(position: Int) {
            val info = getInfo(position) ?: return

            fill(info.content, R.string.educate_cop_details_evidence)

            // Every evidence row uses the same pager adapter, unlike the header, which takes its
            // pager from HeaderInfo.
            if (evidencePager.getCount() > 0) {
                viewPager.setVisibility(View.VISIBLE)
                viewPager.setAdapter(evidencePager)
            } else {
                viewPager.setVisibility(View.GONE)
            }
        }

        /**
         * Empty content hides the text view. Non-empty content is rendered as HTML.
         */
        private fun fill(content: String, titleRes: Int) {
            txtTitle.setText(titleRes)
            if (content.isEmpty()) {
                txtSubtitle.setVisibility(View.GONE)
            } else {
                txtSubtitle.setVisibility(View.VISIBLE)
                ViewsUtils.setHtmlString(txtSubtitle, content)
            }
        }
    }

    /**
     * Unwraps the element from the BaseRecyclerModel that buildSectionForDocument created. Any
     * mismatch at any step gives null.
     */
    inner class DocElementHolder(view: View) : ParagraphElementViewHolder(view) {
        public override fun getItem(position: Int): NewEducatePedagogicalElement? {
            return (sectionMap.get(position) as SectionIndex?)?.getItem(position)
                ?.let {
                    it as? BaseRecyclerModel<*>
                }?.let {
                    it.data as? NewEducatePedagogicalElement
                }
        }
    }

    /**
     * Document row. Items here are plain DocumentModel values, not wrapped, so getItemFromSection
     * returns them directly.
     */
    inner class DocumentContentView(DocView: View) : BaseDocumentContentView(DocView) {
        public override fun getItem(position: Int): DocumentModel? {
            when (val item = getItemFromSection(position)) {
                is DocumentModel -> return item
                else -> return null
            }
        }

        /**
         * Read on every access, so it returns null once the selection listener has been collected.
         */
        override val listener: DocumentSelectionListener? get() {
            return weakDocumentSelectionListener.get()
        }
    }

    /**
     * View type IDs, each distinct, that getHolderForType and getItemViewType use to match rows to
     * holders.
     */
    companion object {
        const val TYPE_HEADER: Int = 2010
        const val TYPE_COMMENT: Int = 2012
        const val TYPE_COMMENT_EDITABLE: Int = 2013
        const val TYPE_COMMENT_WITH_REPLY: Int = 2014
        const val TYPE_SECTION_TITLE: Int = 2015
        const val TYPE_SECTION_SUBTITLE: Int = 2016
        const val TYPE_PEDAGOGICAL_ELEMENT: Int = 2026
        const val TYPE_DIVIDER_VIEW: Int = 2027
        const val TYPE_EDUCATE_DOCUMENTS: Int = 2028
        const val TYPE_EVIDENCE: Int = 2029
    }
}
