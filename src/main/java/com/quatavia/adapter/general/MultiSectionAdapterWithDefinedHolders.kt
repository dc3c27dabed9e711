/*
 * An abstract RecyclerView adapter that lays out a list as sections and supplies ready-made view
 * holders for a shared set of row types. A subclass fills sectionMap in rebuildSectionIndexes, and
 * redraw clears the map, rebuilds it and refreshes the list. onCreateViewHolder asks the
 * subclass's getHolderForType first, then the built-in types listed in the companion object, then
 * the base adapter. The inner holders read their item by position through the section map and send
 * clicks either to open adapter hooks that subclasses override, or to the weakly held
 * ProfileAttachmentEditListener. The item decoration is added in init and stays on the
 * RecyclerView until removeDecorationItem is called.
 */
package com.quatavia.adapter.general

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.decorators.QuataViaDecoration
import com.quatavia.adapter.locker.DocGroupHolder
import com.quatavia.adapter.my_health.MhAttachmentWithDescriptionDetailsHolderOld
import com.quatavia.adapter.my_health.OldStyleAttachmentWithTextData
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.CommentsData
import com.quatavia.models.DocumentModel
import com.quatavia.models.FileInfoModel
import com.quatavia.models.GroupLabelInfo
import com.quatavia.models.LanguagesInfo
import com.quatavia.models.MyIdLanguageInfo
import com.quatavia.models.ShareAttachmentModel
import com.quatavia.models.ShareComment
import com.quatavia.models.SingleLineLabel
import com.quatavia.models.Status2LinesText
import com.quatavia.models.StatusWithCheckMarkData
import com.quatavia.models.TwoLinesInfo
import com.quatavia.models.VaultItemModel
import com.quatavia.models.exhaustive
import com.quatavia.singleton.DividerMarginValuesManager
import com.quatavia.views.ViewProfileItemStatus
import java.lang.ref.WeakReference

/**
 * recycler may be null, in which case no decoration is attached. activity is used only to build
 * the decoration and look up the margin manager.
 */
abstract class MultiSectionAdapterWithDefinedHolders (
    listener: ProfileAttachmentEditListener?,
    recycler: RecyclerView?,
    activity: Activity,

    ): BaseMultiSectionAdapterWithoutParams(){
    /**
     * The listener is held weakly, so the adapter does not keep it alive. Every use goes through
     * get() with a safe call, so once the listener is collected, show and edit actions do nothing.
     */
    val weakAttachmentListener = WeakReference(listener)


    /**
     * The decoration receives this adapter. It is attached in init and detached only by
     * removeDecorationItem.
     */
    val itemDecoration: QuataViaDecoration = QuataViaDecoration(activity, this)

    /**
     * Looked up with the Application from the activity, not the Activity itself. It is public for
     * subclasses to use.
     */
    val marginValuesManager = DividerMarginValuesManager.getInstance(activity.application)

    /**
     * Property initializers and init blocks run in source order, so itemDecoration is already
     * built here. If this block were moved above it, a null decoration would be added.
     */
    init {
        if(recycler != null) {
            recycler.addItemDecoration(itemDecoration)
        }
    }

    /**
     * The map is cleared first so entries from the previous layout cannot survive at positions the
     * new layout no longer fills. itemsSize becomes the count the subclass returns, then every row
     * is rebound.
     */
    fun redraw(){
        sectionMap.clear()
        itemsSize = rebuildSectionIndexes()
        notifyDataSetChanged()
    }


    /**
     * Contract: repopulate sectionMap (already empty when redraw calls this) and return the total
     * number of list positions.
     */
    abstract fun rebuildSectionIndexes(): Int

    /**
     * Counterpart of init. Pass the same RecyclerView that was given to the constructor.
     */
    fun removeDecorationItem(recycler: RecyclerView) {
        recycler.removeItemDecoration(itemDecoration)
    }

    /**
     * Subclass hook, checked before every built-in type. Return a holder to claim viewType, even
     * one of the TYPE_ constants, or null to fall through.
     */
    abstract fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder?
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Example: viewType 1004 with getHolderForType returning null inflates the colored
        // single-line layout into HolderSingleLineLabel. 1005 reuses the same holder class with
        // the full-screen message layout.
        return getHolderForType(parent, viewType) ?: when(viewType){
            TYPE_STATUS_WITH_CHECK_MARK_RIGHT ->{
                StatusWithCheckMark(LayoutInflater.from(parent.context).inflate(R.layout.list_item_status_with_check_mark_right, parent, false))
            }
            TYPE_LOADING_NEXT_PAGE -> {
                LoadingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_progress, parent, false))
            }
            TYPE_FULL_SCREEN_SINGLE_LINE_MESSAGE ->{
                HolderSingleLineLabel(LayoutInflater.from(parent.context).inflate(R.layout.list_item_full_screen_message, parent, false))
            }
            TYPE_OUTLINE_BUTTON ->{
                OutlinedButtonHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_outlined_button, parent, false))
            }
            TYPE_INFO_SECTION ->{
                HolderSingleLineLabel(LayoutInflater.from(parent.context).inflate(R.layout.list_item_colored_section_single_line, parent, false))
            }
            TYPE_DOC_GROUP -> {
                HolderFolderGroup(LayoutInflater.from(parent.context).inflate(R.layout.list_item_doc_group, parent, false))
            }
            TYPE_DOC_EDIT ->{
                HolderAttachmentEdit(LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_attachment_edit, parent, false))
            }
            TYPE_DOC_DETAILS -> {
                HolderAttachmentDetails(LayoutInflater.from(parent.context).inflate(R.layout.list_item_just_attachment_details, parent, false))
            }
            TYPE_DEFAULT_LANGUAGE_OTHER -> {
                DefaultOtherLanguageHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_languages_edit_other, parent, false))
            }
            TYPE_DEFAULT_LANGUAGE_TOP ->{
                DefaultLanguageTopHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.list_item_languages_top_edit, parent, false)
                )
            }
            TYPE_WEB_VIEW ->{
                WebViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_web_view, parent, false))
            }
            TYPE_BOTTOM_PADDING ->{
                BottomPaddingHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_padding_bottom, parent, false))
            }
            TYPE_BACK_TO_TOP ->{
                BackToTopHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_back_to_top, parent, false))
            }
            TYPE_NO_DATA_PLACEHOLDER ->{
                SubtitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_no_data_placeholder, parent, false))
            }
            TYPE_SHARE_COMMENT ->{
                ShareCommentHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_share_comment, parent, false))

            }
            TYPE_SHARE_ATTACHMENT ->{
                ShareAttachmentHolder(LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_share_attachment, parent, false))

            }
            TYPE_STATUS_2_LINES_TEXT_IN_BOX ->{
                StatusWithCheckMark2LinesInBox(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_status_2_lines_text_in_box, parent, false)
                )
            }
            TYPE_SUB_SECTION_WITH_TEXT_ATTACHMENT ->{
                SectionSubTitleWithTextAttachment(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.list_item_medical_item_view, parent, false)
                )
            }
            // A literal view type outside the 1001–1018 constants, mapped to DefaultPaddingHolder
            // with the details padding layout.
            2000 ->{
                DefaultPaddingHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_details_padding, parent, false))
            }
            else -> {
                // Any viewType not matched above is left to the base adapter.
                super.onCreateViewHolder(parent, viewType)
            }
        }
    }

    /**
     * The empty open hooks below do nothing until a subclass overrides them. The holders call them
     * from remove, group selection and edit actions.
     */
    open fun removeLanguage(language: MyIdLanguageInfo) {

    }

    open fun groupSectionSelected(position: Int){

    }

    open fun onVaultItemEditClicked(position: Int, item: VaultItemModel) {

    }

    open fun onFileEditClicked(position: Int, item: FileInfoModel) {

    }

    /**
     * Resolves the unwrapped model at position. AttachmentCommentModel and FileInfoModel go to
     * showFile as they are, while share, document and vault models are first converted with
     * toFileInfo. A null item returns early, and any other type is ignored.
     */
    open fun detailsAttachmentClicked(position: Int) {
        val readyModel = getItemFromSectionUnwrapRecyclerModel(position) ?: return
        when (readyModel) {
            is ShareAttachmentModel -> {
                weakAttachmentListener.get()?.showFile(readyModel.toFileInfo())
            }
            is AttachmentCommentModel -> {
                weakAttachmentListener.get()?.showFile(readyModel)
            }
            is DocumentModel -> {
                weakAttachmentListener.get()?.showFile(readyModel.toFileInfo())
            }
            is FileInfoModel -> {
                weakAttachmentListener.get()?.showFile(readyModel)
            }
            is VaultItemModel -> {
                weakAttachmentListener.get()?.showFile(readyModel.toFileInfo())
            }
        }
    }

    /**
     * Uses the wrapped item, not the unwrapped one, because the branch depends on the
     * AttachmentRecyclerModel subtype. Vault and File go to overridable hooks, while Attachment
     * goes straight to the listener together with its attachOptions.
     */
    open fun editAttachmentClicked(position: Int) {
        val readyItem =  getItemFromSection(position) as? AttachmentRecyclerModel ?: return
        when(readyItem){
            is AttachmentRecyclerModel.Vault -> {
                onVaultItemEditClicked(position, readyItem.data)
            }
            is AttachmentRecyclerModel.Attachment -> {
                weakAttachmentListener.get()?.onAttachmentClicked(readyItem.data, position, readyItem.attachOptions)
            }
            is AttachmentRecyclerModel.File -> {
                onFileEditClicked(position, readyItem.data)
            }
        }.exhaustive

    }

    /**
     * Row with a read-only labelled status switch above the attachment of the first comment.
     */
    open inner class SectionSubTitleWithTextAttachment(itemView: View) : MhAttachmentWithDescriptionDetailsHolderOld(itemView) {

        val switchStatus:  ViewProfileItemStatus = itemView.findViewById(R.id.item_switch)

        /**
         * Styled and disabled once, when the holder is created. update only changes the label,
         * status and style.
         */
        init {
            with(switchStatus){
                defaultStyle()
                disableSwitch()
            }
        }

        override fun update(position: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(position) as? OldStyleAttachmentWithTextData ?: return
            // A label resource id takes precedence over the plain title text.
            item.title.titleRes?.let { switchStatus.setLabel(it) } ?: switchStatus.setLabel(item.title.title)
            // Assumes comment.value holds CommentsData; any other value throws ClassCastException
            // here.
            val myCommet = item.comment.value as CommentsData
            switchStatus.setStatus(myCommet.status)
            item.title.styleId?.let {
                switchStatus.setStyle(it)
            }

            // Only a status of exactly true shows the first comment, which may itself be null for
            // an empty list. False or null status passes null instead.
            if(myCommet.status == true){
                myCommet.comments.firstOrNull().let {
                    update(it)
                }
            }else{
                update(null)
            }




        }

        /**
         * Opens a file only when the first comment is an AttachmentCommentModel that has a URL.
         * Every other case is a silent no-op.
         */
        override fun onFileClicked(adapterPosition: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(adapterPosition)
            if(item !is OldStyleAttachmentWithTextData) return
            val comment = (item.comment.value as CommentsData).comments.firstOrNull() ?: return
            if(comment is AttachmentCommentModel ){
                if(comment.hasUrl()){
                    weakAttachmentListener.get()?.showFile(FileInfoModel.from(comment))
                }
            }

        }
    }



    /**
     * Supplies the top language row with the LanguagesInfo at position, or null for any other
     * item.
     */
    open inner class DefaultLanguageTopHolder(view: View): LanguagesTopHolder(view){
        override fun getItem(position: Int): LanguagesInfo? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? LanguagesInfo
        }

    }
    /**
     * Forwards the button press to the adapter's open onBackToTopHolderAction hook.
     */
    open inner class BackToTopHolder(view: View): BaseBackToTopButton(view){

        override fun onAction(adapterPosition: Int) {
            onBackToTopHolderAction(adapterPosition)
        }

    }

    /**
     * Selection is handed to groupSectionSelected so a subclass decides what a group tap does.
     */
    open inner class HolderFolderGroup(view: View) : DocGroupHolder(view) {
        override fun selected(position: Int) {
            groupSectionSelected(position)
        }

        /**
         * Reads the raw section item without unwrapping. If there is no section or the item is not
         * a GroupLabelInfo, the row is left unbound.
         */
        override fun update(position: Int) {
            update(
                (sectionMap[position]?.getItem(position) as? GroupLabelInfo) ?: return
            )
        }

    }

    /**
     * Dispatches on the concrete model type to the typed update overloads, converting vault items
     * to FileInfo first. Unmatched types leave the view unchanged.
     */
    open inner class HolderAttachmentDetails(view: View) : JustAttachmentViewHolder(view) {
        override fun update(position: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(position) ?: return
            if (item is ShareAttachmentModel) {
                update(item)
            }else if (item is AttachmentCommentModel) {
                update(item)
            } else if (item is DocumentModel) {
                update(item)
            } else if (item is FileInfoModel) {
                update(item)
            }else if (item is VaultItemModel) {
                update((item).toFileInfo())
            }
        }

        /**
         * The same dispatch for callers that already hold the model as Any.
         */
        fun update(item: Any) {
            if (item is ShareAttachmentModel) {
                update(item)
            }else if (item is AttachmentCommentModel) {
                update(item)
            }else if (item is DocumentModel) {
                update(item)
            } else if (item is FileInfoModel) {
                update(item)
            }else if (item is VaultItemModel) {
                update((item).toFileInfo())
            }
        }

        /**
         * Routed through the adapter, so a subclass override of detailsAttachmentClicked applies
         * to these rows.
         */
        override fun onCommentClicked(position: Int) {
            detailsAttachmentClicked(position)
        }

    }

    open inner class HolderAttachmentEdit(view: View) : EditAttachmentViewHolder(view) {
        override fun onEditClicked(position: Int) {
            editAttachmentClicked(position)
        }

        /**
         * Read through the weak reference on every access, so it can turn null at any time.
         */
        override val listener get() = weakAttachmentListener.get()

        /**
         * Strips the AttachmentRecyclerModel wrapper to its data, so the holder sees an
         * attachment, file or vault model. Any other model is returned unchanged, and a missing
         * one gives null.
         */
        override fun getInfo(position: Int) =
            getItemFromSectionUnwrapRecyclerModel(position)?.let {model ->
                when(model){
                    is AttachmentRecyclerModel -> {
                        when(model){
                            is AttachmentRecyclerModel.Attachment -> model.data
                            is AttachmentRecyclerModel.File -> model.data
                            is AttachmentRecyclerModel.Vault -> model.data
                        }
                    }
                    else -> model
                }
            }

    }


    open inner class StatusWithCheckMark(view: View) : StatusWithCheckmarkHolder(view) {
        override fun update(position: Int) {
            // Items that are not StatusWithCheckMarkData leave the previous status and title in
            // place.
            val item = getItemFromSectionUnwrapRecyclerModel(position) as? StatusWithCheckMarkData ?: return
            updateStatus(item.status)
            updateTitle(item.labelInfo)
        }

    }

    open inner class StatusWithCheckMark2LinesInBox(view: View) : StatusWithCheckMark2LinesInBoxHolder(view) {
        override fun update(position: Int) {
            // Items that are not Status2LinesText leave the previous content in place.
            val item = getItemFromSectionUnwrapRecyclerModel(position) as? Status2LinesText ?: return
            update(item)
        }

    }

    /**
     * Binds nothing; it only shows the inflated progress layout.
     */
    open inner class LoadingViewHolder(view: View) : RecyclerView.ViewHolder(view)


    open inner class OutlinedButtonHolder(view: View) : BaseOutlinedButton(view) {
        override fun update(position: Int) {
            // The section itself writes its title into the button. If no section exists at
            // position, the title is left unchanged.
            sectionMap[position]?.setTitleIntoView(btnAction)
        }

        override fun onAction(adapterPosition: Int) {
            onOutlineButtonHolderAction(adapterPosition)
        }

    }
    open fun onOutlineButtonHolderAction(position: Int) {

    }

    open fun onBackToTopHolderAction(position: Int) {

    }

    /**
     * A title-only section with no items, used for the loading-next-page row.
     */
    fun buildLoadingNextPageSection() = SectionIndex(titleItemType = TYPE_LOADING_NEXT_PAGE)
    /**
     * A one-item section whose row type the caller chooses, for example TYPE_INFO_SECTION or
     * TYPE_FULL_SCREEN_SINGLE_LINE_MESSAGE.
     */
    fun buildSingleLineLabelSection(labelInfo: SingleLineLabel, titleItemType: Int) = SectionIndex(itemType = titleItemType, items = listOf(labelInfo))

    /**
     * One-item sections for a folder group row and for the no-data placeholder.
     */
    fun buildFolderGroupSection(groupLabelInfo: GroupLabelInfo) = SectionIndex(itemType = TYPE_DOC_GROUP, items = listOf(groupLabelInfo))
    fun buildNoDataSection(item: TwoLinesInfo) = SectionIndex(itemType = TYPE_NO_DATA_PLACEHOLDER, items = listOf(item))
    open inner class DefaultOtherLanguageHolder(view: View): OtherLanguageEdit(view){
        override fun onRemove(language: MyIdLanguageInfo) {
            removeLanguage(language)
        }

        // Returns null for any item that is not a MyIdLanguageInfo.
        override fun getInfo(position: Int) = getItemFromSectionUnwrapRecyclerModel(position) as? MyIdLanguageInfo
    }

    open inner class SubtitleHolder(view: View) : HolderTitleWithSubtitle(view) {
        override fun update(position: Int) {
            update(
                (getItemFromSectionUnwrapRecyclerModel(position) as? TwoLinesInfo ?: return)
            )
        }

    }

    open inner class WebViewHolder(view: View) : BaseWebViewHolder(view) {
        override fun getContent(position: Int) = getContentForWebView(position)



    }

    /**
     * Falls back to an empty string when the item is not a BaseRecyclerModel or its data is not a
     * String.
     */
    open fun getContentForWebView(position: Int): String {
        val item = getItemFromSection(position) as? BaseRecyclerModel<*> ?: return ""
        return item.data as? String ?: ""
    }

    /**
     * An empty list adds no section. Otherwise a TYPE_SHARE_ATTACHMENT section is handed with
     * currentIndex and the items to updateIndexes.
     */
    fun createShareAttachmentsSection(
        attachments: List<ShareAttachmentModel>,
        currentIndex: SectionIndex
    ){
        if(attachments.isEmpty()) return

        val sectionIndex = SectionIndex(
            itemType = TYPE_SHARE_ATTACHMENT
        )

        updateIndexes(
            currentIndex,
            sectionIndex,
            attachments
        )
    }


    /**
     * Same pattern as the attachments section, using TYPE_SHARE_COMMENT.
     */
    fun createShareCommentSection(
        commentsList: List<ShareComment>,
        currentIndex: SectionIndex
    ){
        if(commentsList.isEmpty()) return

        val sectionIndex = SectionIndex(
            itemType = TYPE_SHARE_COMMENT
        )
        updateIndexes(
            currentIndex,
            sectionIndex,
            commentsList
        )
    }

    /**
     * Attachment row shown in share mode. The flag is set once on the attachment view when the
     * holder is created.
     */
    inner class ShareAttachmentHolder(view: View):
        JustAttachmentViewHolder(view){

        init {
            attachmentView.isShareComment = true
        }

        override fun update(position: Int) {
            update(
                (getItem(position) ?: return)
            )
        }

        /**
         * Converts the shared attachment to FileInfo for showFile. A missing item returns without
         * action.
         */
        override fun onCommentClicked(position: Int) {
            weakAttachmentListener.get()?.showFile(
                (getItem(position)?.toFileInfo() ?: return)
            )
        }

        /**
         * Reads the raw section item without unwrapping it, unlike most holders here.
         */
        fun getItem(position: Int): ShareAttachmentModel?{
            val sectionObj = sectionMap[position]?.getItem(position)
            return sectionObj as? ShareAttachmentModel
        }

    }
    /**
     * Supplies the base holder with the ShareComment at position, or null for any other item.
     */
    inner class ShareCommentHolder(view: View):
        BaseShareCommentHolder(view){

        override fun getItem(position: Int): ShareComment? {
            val item = getItemFromSectionUnwrapRecyclerModel(position) ?: return null
            return item as? ShareComment
        }

    }




    /**
     * Built-in view types 1001–1018. Because getHolderForType is checked first, a subclass that
     * handles one of these values overrides the built-in holder for it.
     */
    companion object{
        const val TYPE_DOC_GROUP = 1001
        const val TYPE_DOC_DETAILS = 1002
        const val TYPE_DOC_EDIT = 1003
        const val TYPE_INFO_SECTION = 1004
        const val TYPE_FULL_SCREEN_SINGLE_LINE_MESSAGE = 1005
        const val TYPE_LOADING_NEXT_PAGE = 1006
        const val TYPE_WEB_VIEW = 1007
        const val TYPE_BOTTOM_PADDING = 1008
        const val TYPE_OUTLINE_BUTTON = 1009
        const val TYPE_BACK_TO_TOP = 1010
        const val TYPE_NO_DATA_PLACEHOLDER = 1011
        const val TYPE_STATUS_WITH_CHECK_MARK_RIGHT = 1012
        const val TYPE_SHARE_COMMENT = 1013
        const val TYPE_SHARE_ATTACHMENT = 1014
        const val TYPE_STATUS_2_LINES_TEXT_IN_BOX = 1015
        const val TYPE_DEFAULT_LANGUAGE_TOP = 1016
        const val TYPE_DEFAULT_LANGUAGE_OTHER = 1017
        const val TYPE_SUB_SECTION_WITH_TEXT_ATTACHMENT = 1018
    }


}
