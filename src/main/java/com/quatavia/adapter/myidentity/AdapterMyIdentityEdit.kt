/*
 * Drives an editable RecyclerView for one member's identity profile by laying a single
 * MyIdentityInfoModel out as a flat run of sections, each a SectionIndex kept in the shared
 * sectionMap. Any change to the structure, such as adding education, enabling or disabling a POI,
 * adding a language, showing or hiding work details, or an age change, first changes info and then
 * calls updateItemsSize. That call registers the sections again, in order, against a running
 * cursor and redraws the whole list. Parents and children get different section sequences, chosen
 * by info.isParent(). Inner view holders read and write info directly and find their section in
 * sectionMap by adapter position, while calls out to the hosting screen go through weak
 * references.
 */
package com.quatavia.adapter.myidentity

import android.app.Activity
import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.BaseProfileHeaderView
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.decorators.PaddingInfo
import com.quatavia.adapter.general.BaseRecyclerModel
import com.quatavia.adapter.general.BaseSectionTitleJustTextView
import com.quatavia.adapter.general.FullActionViewHolder
import com.quatavia.adapter.general.FullActionViewHolderDefault
import com.quatavia.adapter.general.MultiSectionAdapterWithDefinedHolders
import com.quatavia.adapter.general.RemoveSectionHolder
import com.quatavia.adapter.general.ValidationInfo
import com.quatavia.helpers.ViewHelper
import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.MyIdContactDetails
import com.quatavia.models.MyIdEducationModel
import com.quatavia.models.MyIdIdentifiersModel
import com.quatavia.models.MyIdLanguageInfo
import com.quatavia.models.MyIdPoi
import com.quatavia.models.MyIdPoiDriverLicence
import com.quatavia.models.MyIdPoiJustText
import com.quatavia.models.MyIdPoiPassport
import com.quatavia.models.MyIdPoiTextFileExpire
import com.quatavia.models.MyIdRelationshipModel
import com.quatavia.models.MyIdResidenceModel
import com.quatavia.models.MyIdRoutinesModel
import com.quatavia.models.MyIdentityHeritageInfo
import com.quatavia.models.MyIdentityInfoModel
import com.quatavia.models.SingleLineLabel
import com.quatavia.singleton.DividerMarginValuesManager
import com.quatavia.utils.validators.DataField
import com.quatavia.utils.validators.DataModelValidator
import com.quatavia.views.ViewProfileAvatarHeader
import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * The caller owns info, and the adapter changes it in place as the user edits, so the same model
 * instance must be saved after editing. The listeners are kept only as weak references, so the
 * adapter does not keep the screen that supplied them alive.
 */
class AdapterMyIdentityEdit(
    val info: MyIdentityInfoModel, context: Activity,
    myIdentityEventListener: MyIdentityEventListener,
    avatarListener: ViewProfileAvatarHeader.AvatarClickListener,
    attachmentListener: ProfileAttachmentEditListener,
    scrollListener: ScrollListener, recycler: RecyclerView
) : MultiSectionAdapterWithDefinedHolders(attachmentListener, recycler, context) {

    /**
     * Implemented by the host, which owns the RecyclerView scrolling. It receives adapter
     * positions, not indexes into a POI list.
     */
    interface ScrollListener {
        fun scrollToPosition(index: Int)
    }

    /**
     * Supplies the default margin that FileExpiryHolder gives back to dividers of rows that are
     * not the last in their section.
     */
    val dividersManager: DividerMarginValuesManager = DividerMarginValuesManager.getInstance(context)
    /**
     * Held weakly; once the host is collected, get() returns null and the scroll requests are
     * silently dropped.
     */
    private val weakScrollListener = WeakReference(scrollListener)
    private val defaultSpan = Typeface.createFromAsset(context.assets, "avenir_book.ttf")
    /**
     * Applied to every sub-section title holder when it is created, in SubSectionTitleHolder.
     */
    private val obliqueSpan = Typeface.createFromAsset(context.assets, "avenir_light_oblique.ttf")
    /**
     * Has only a title item of view type 51, which getHolderForType maps to CrnHolder.
     * updatePoiIndexes registers it every time, so the CRN row is always present in the POI block.
     */
    private val crnIndex = SectionIndex(titleItemType = 51)
    /**
     * Active concession POIs, each drawn as a TYPE_POI_FILE_EXPIRY row under a sub-section title.
     * The last item uses the same type, and FileExpiryHolder tells it apart at bind time through
     * isLastItem.
     */
    private val poiConcessionListIndex =
        SectionIndex(
            titleItemType = TYPE_SUB_SECTION_TITLE,
            titleResId = R.string.profile_my_id_poi_concession_list,
            itemType = TYPE_POI_FILE_EXPIRY,
            lastItemType = TYPE_POI_FILE_EXPIRY
        )
    val poiOtherListIndex: AdapterMyIdentityDetails.OtherPoiSection =
        AdapterMyIdentityDetails.OtherPoiSection(TYPE_SUB_SECTION_TITLE)
    /**
     * Rows that open a popup of POIs that can still be added. They are shown only while the
     * matching disabled list is non-empty. ActionViewHolder.onAction tells them apart by comparing
     * sectionMap entries against these exact instances.
     */
    val poiConcessionAddMenuIndex =
        SectionIndex(titleItemType = TYPE_ADD_ACTION, titleResId = R.string.profile_my_id_poi_add_concession)
    val poiOtherAddMenuIndex =
        SectionIndex(titleItemType = TYPE_ADD_ACTION, titleResId = R.string.profile_my_id_poi_add_other)

    /**
     * The three listener references are public so the inner holders can reach them; each call site
     * uses get()?. so a collected listener turns the call into a no-op.
     */
    val weakAvatarListener: WeakReference<ViewProfileAvatarHeader.AvatarClickListener?> =
        WeakReference(avatarListener)
    val weakFileClickListener: WeakReference<ProfileAttachmentEditListener?> = WeakReference(attachmentListener)
    val weakMyIdentityListener: WeakReference<MyIdentityEventListener?> = WeakReference(myIdentityEventListener)

    /**
     * Always the first section registered in both layouts; updateAvatar refreshes only the
     * position this index reports.
     */
    private var headerIndex = SectionIndex(titleItemType = TYPE_HEADER, titleResId = R.string.profile_my_id_identifiers)
    var routinesDetailsIndex = SectionIndex(titleItemType = TYPE_ROUTINES, titleResId = R.string.profile_my_id_routines)

    private var identifiersIndex = SectionIndex(titleItemType = TYPE_IDENTIFIERS)
    private var contactInfoIndex = SectionIndex(titleItemType = TYPE_CONTACT_INFO)
    private var relationshipInfoIndex = SectionIndex(titleItemType = TYPE_RELATIONSHIP)
    /**
     * A ready-made label item, not a view type constant, with default horizontal margins and no
     * vertical padding. It is registered with setWithUpdateFull and not setWithUpdate.
     */
    private var workInfoTitleIndex: SectionIndex = SectionIndex(
        titleItem = BaseRecyclerModel(
            SingleLineLabel(R.string.profile_my_id_work_details, styleId = R.style.ProfileTextLabelHeavy),
            2004,
            padding = PaddingInfo(
                marginValuesManager.defaultMargin, 0,
                marginValuesManager.defaultMargin, 0
            )
        )
    )
    /**
     * Its titleItem is replaced with info.workInfo on each rebuild just before it is registered,
     * so the row always carries the current work model.
     */
    private var workInfoIndex: SectionIndex = SectionIndex(titleItemType = 2007)

    private var residenceInfoIndex = SectionIndex(titleItemType = TYPE_RESIDENCE_INFO)

    /**
     * Title row, one TYPE_EDUCATION row per entry of info.educationList, then a trailing
     * TYPE_ADD_ACTION_EDUCATION row; hasAdditionalLastItem marks that trailing row as extra to the
     * list.
     */
    private var educationIndex = SectionIndex(
        titleItemType = TYPE_SECTION_TITLE,
        titleResId = R.string.profile_my_id_education,
        itemType = TYPE_EDUCATION,
        lastItemType = TYPE_ADD_ACTION_EDUCATION,
        hasAdditionalLastItem = true
    )
    /**
     * Heritage top block, one row per additional language, then a bottom row that holds the
     * add-language action.
     */
    private var heritageIndex = SectionIndex(
        titleItemType = TYPE_EDUCATION_HERITAGE_TOP,
        titleResId = R.string.profile_my_id_heritage,
        itemType = TYPE_EDUCATION_HERITAGE_OTHER_LANGUAGE,
        lastItemType = TYPE_EDUCATION_HERITAGE_BOTTOM,
        hasAdditionalLastItem = true
    )


    /**
     * The one entry point for structural changes: it recomputes the layout and redraws everything,
     * which is why the callbacks below call it after every change to info.
     */
    fun updateItemsSize() {
        itemsSize = calculateItemsSize()
        notifyDataSetChanged()
    }

    /**
     * Lets the base class ask for a rebuild; it returns the item count without storing it in
     * itemsSize itself.
     */
    override fun rebuildSectionIndexes(): Int {
        return calculateItemsSize()
    }

    private fun calculateItemsSize(): Int {
        return if (info.isParent()) updateParentItemsSize() else updateChildItemsSize()
    }

    /**
     * Parent order: header, identifiers, contact, heritage, work details, then education,
     * relationship, residence and POIs through updateFromEducation. All of these advance the one
     * currentIndex cursor, so changing the order here changes every later position.
     */
    private fun updateParentItemsSize(): Int {
        val currentIndex = SectionIndex(0)
        headerIndex.setWithUpdate(currentIndex, sectionMap)
        identifiersIndex.setWithUpdate(currentIndex, sectionMap)
        contactInfoIndex.setWithUpdate(currentIndex, sectionMap)
        updateIndexes(currentIndex, heritageIndex, info.heritageInfo.getOtherLanguages(), true)

        updateWorkInfoSection(currentIndex)
        updateFromEducation(currentIndex)

        return currentIndex.value()
    }

    /**
     * The position argument is not used; only the enabled flag and the rebuild matter.
     */
    private fun addWorkDetailsSection(position: Int) {
        info.workInfo.enabled = true
        updateItemsSize()
    }

    private fun removeWorkDetailsSection() {
        info.workInfo.enabled = false
        updateItemsSize()
    }


    /**
     * Three outcomes. If the section can be hidden and is off, only an add-section row is shown
     * and none of the work fields. If it can be hidden and is on, a remove-section row is shown
     * and then the fields. If it cannot be hidden, only the fields are shown. The add and remove
     * rows are new SectionIndex objects on each rebuild, so nothing outside keeps a reference to
     * them.
     */
    private fun updateWorkInfoSection(currentIndex: SectionIndex) {
        workInfoTitleIndex.setWithUpdateFull(currentIndex, sectionMap)
        if (info.workInfo.canHide && !info.workInfo.enabled) {
            SectionIndex(
                titleItem = BaseRecyclerModel(
                    FullActionViewHolderDefault.Data(
                        SingleLineLabel(R.string.profile_my_id_work_add_section),
                        { addWorkDetailsSection(it) }),
                    2009
                )
            ).setWithUpdateFull(currentIndex, sectionMap)
        } else {
            if (info.workInfo.canHide) {
                SectionIndex(
                    titleItem = BaseRecyclerModel(
                        RemoveSectionHolder.Data(
                            SingleLineLabel(R.string.profile_my_id_work_remove_section),
                            { removeWorkDetailsSection() }),
                        2010,
                        padding = PaddingInfo(top = marginValuesManager.defaultMarginHalf)
                    )
                ).setWithUpdateFull(currentIndex, sectionMap)
            }
            workInfoIndex.titleItem = info.workInfo
            workInfoIndex.setWithUpdate(currentIndex, sectionMap)
        }
    }

    /**
     * CRN and the bottom padding row are always added. A list section is added only when it has
     * active items, and an add row only when there are disabled POIs left to offer. With no active
     * concessions and two disabled ones, the block is CRN, the add-concession row, then whatever
     * the other-POI lists give, then padding.
     */
    private fun updatePoiIndexes(currentIndex: SectionIndex) {
        crnIndex.setWithUpdate(currentIndex, sectionMap)

        if (info.listOfActiveConcessionPoi.isNotEmpty())
            updateIndexes(currentIndex, poiConcessionListIndex, info.listOfActiveConcessionPoi)

        if (info.listOfDisabledConcessionPoi.isNotEmpty()) {
            poiConcessionAddMenuIndex.setWithUpdate(currentIndex, sectionMap)
        }
        if (info.listOfActiveOtherPoi.isNotEmpty()) {
            updateIndexes(currentIndex, poiOtherListIndex, info.listOfActiveOtherPoi)
        }
        if (info.listOfDisabledOtherPoi.isNotEmpty()) {
            poiOtherAddMenuIndex.setWithUpdate(currentIndex, sectionMap)
        }

        // A closing spacer row; PaddingViewHolder binds nothing to it.
        SectionIndex(titleItemType = TYPE_BOTTOM_PADDING, titleString = "").setWithUpdate(
            currentIndex,
            sectionMap
        )
    }

    /**
     * Child order: header, identifiers, contact, heritage, routines when the identifier calls for
     * them, then the POI block. Work, education, relationship and residence are left out of this
     * layout.
     */
    private fun updateChildItemsSize(): Int {
        val currentIndex = SectionIndex(0)
        headerIndex.setWithUpdate(currentIndex, sectionMap)
        identifiersIndex.setWithUpdate(currentIndex, sectionMap)
        contactInfoIndex.setWithUpdate(currentIndex, sectionMap)
        updateIndexes(currentIndex, heritageIndex, info.heritageInfo.getOtherLanguages(), true)

        if (info.identifier.shouldHaveRoutinesSection()) {
            routinesDetailsIndex.setWithUpdate(currentIndex, sectionMap)
        }

        updatePoiIndexes(currentIndex)

        currentIndex.value()
        return currentIndex.value()
    }

    /**
     * Registers everything from education onward and stores the item count itself, so a partial
     * rebuild started from the middle of the list ends with the same itemsSize as a full one.
     * Relationship details appear only for a parent that has18Years.
     */
    private fun updateFromEducation(currentIndex: SectionIndex) {
        updateIndexes(currentIndex, educationIndex, info.educationList, true)
        if (info.isParent() && info.has18Years()) {
            relationshipInfoIndex.setWithUpdate(currentIndex, sectionMap)

        }

        residenceInfoIndex.setWithUpdate(currentIndex, sectionMap)

        updatePoiIndexes(currentIndex)

        itemsSize = currentIndex.value()
        notifyDataSetChanged()
    }

    /**
     * Restarts the cursor at education's current start instead of zero, so header through work
     * keep their positions. For example, with education starting at 12, every later section is
     * laid out again from 12. It assumes the parent layout, where education exists and sections
     * before it have not changed.
     */
    private fun updateItemsFromEducation() {
        updateFromEducation(SectionIndex(index = educationIndex.value()))
    }

    /**
     * Stores the new URL on the model and rebinds only the header row, which AvatarHeader.update
     * reads from info.member.imageUrl.
     */
    fun updateAvatar(avatar: String?) {
        info.member.imageUrl = avatar
        notifyItemChanged(headerIndex.value())
    }

    /**
     * indexOf returns -1 when the POI is not in the active list, and then nothing scrolls.
     * Otherwise the list index is turned into an adapter position by the section, so a POI at list
     * index 2 scrolls to poiConcessionListIndex.originItemPosition(2). Call it only after the
     * layout has been rebuilt.
     */
    fun scrollToConcessionPoi(poi: MyIdPoi) {
        val index = info.listOfActiveConcessionPoi.indexOf(poi)
        if (index >= 0) {
            weakScrollListener.get()?.scrollToPosition(poiConcessionListIndex.originItemPosition(index))
        }
    }

    fun scrollToOtherPoi(poi: MyIdPoi) {
        val index = info.listOfActiveOtherPoi.indexOf(poi)
        if (index >= 0) {
            weakScrollListener.get()?.scrollToPosition(poiOtherListIndex.originItemPosition(index))
        }
    }

    /**
     * A fresh ValidationInfo is built on each call, so messages do not pile up across calls. The
     * sections' current positions are passed to the validators along with the data being checked.
     */
    fun validate(info: MyIdentityInfoModel, context: Context): ValidationInfo {
        val validationInfo = ValidationInfo()
        validateRequiredFields(validationInfo, info, context)
        return validationInfo
    }

    /**
     * Validators add to result.message, so its length before and after shows whether anything
     * failed. Work info is checked only for parents and routines only when the identifier needs
     * them, matching the sections each layout registers.
     */
    private fun validateRequiredFields(result: ValidationInfo, info: MyIdentityInfoModel, context: Context) {
        val startingLen = result.message.length
        DataModelValidator.validateMyIdentityIdentifiers(info.identifier, result, identifiersIndex.value(), context)
        DataModelValidator.validateMyIdentityContactDetails(info, result, contactInfoIndex.value(), context)
        DataModelValidator.validateMyHeritageInfo(info.heritageInfo, result, heritageIndex.value(), context)

        if (info.isParent()) {
            DataModelValidator.validateMyWorkInfo(info.workInfo, result, workInfoIndex.value(), context)
        }
        DataModelValidator.validateCrn(info, result, crnIndex.value(), context)

        if (info.identifier.shouldHaveRoutinesSection()) {
            DataModelValidator.validateRoutines(info.routines, result, routinesDetailsIndex.value(), context)
        }

        // Refresh only when validation added new messages
        if (startingLen < result.message.length) {
            notifyDataSetChanged()
        }
    }

    /**
     * Binds the profile header from the identifier and member image; clicks on the avatar are
     * forwarded to the weak avatar listener.
     */
    inner class AvatarHeader(view: View) : BaseProfileHeaderView(view) {

        init {
            setClickListener()
        }

        override fun onAvatarClicked() {
            weakAvatarListener.get()?.onClick()
        }

        override fun update(position: Int) {
            profileHeader.update(
                info.identifier.fullName(), info.identifier.age, info.identifier.gender.value,
                info.member.imageUrl
            )
        }
    }


    /**
     * Visibility of the identifier fields is fixed once, when the holder is created, from whether
     * the profile is a parent.
     */
    inner class IdentifiersViewHolder(view: View) : IdentifiersEditViewHolder(view) {

        init {
            updateItemsVisibility(this@AdapterMyIdentityEdit.info.isParent())
        }

        override val info: MyIdIdentifiersModel get() = this@AdapterMyIdentityEdit.info.identifier

        /**
         * Age can change which POIs apply, so the POI lists are rebuilt before the layout;
         * updateItemsSize then recounts sections that depend on the model, such as the age-gated
         * relationship section.
         */
        override fun ageChanged() {
            this@AdapterMyIdentityEdit.info.rebuildPoiLists()
            updateItemsSize()
            notifyDataSetChanged()
        }
    }

    /**
     * Which contact fields show is decided once, at creation, from isParent and copyToAllChildren.
     */
    inner class ContactsViewHolder(view: View) : MyIdentityContactsEditViewHolder(view) {

        init {
            updateItemsVisibility(info.isParent(), info.contactInfo.copyToAllChildren)
        }

        override fun getInfo(): MyIdContactDetails = this@AdapterMyIdentityEdit.info.contactInfo

        /**
         * Lets the contact row ask the host, through the weak listener, to open the parent's
         * profile.
         */
        override fun goToParentProfile() {
            weakMyIdentityListener.get()?.showParentEvent()
        }
    }

    inner class RelationshipViewHolder(view: View) : MyIdRelationshipEditViewHolder(view) {
        override val info: MyIdRelationshipModel get() = this@AdapterMyIdentityEdit.info.relationship
    }

    inner class EducateViewHolder(view: View) :
        MyIdEducationDetailsEditViewHolder(view) {

        /**
         * Safe cast: positions that do not hold a MyIdEducationModel, such as the title or add
         * row, give null.
         */
        override fun getInfo(position: Int): MyIdEducationModel? {
            return educationIndex.getItem(position) as? MyIdEducationModel
        }

        /**
         * The layout is rebuilt from education onward only when removeEducation reports that it
         * removed something.
         */
        override fun onRemoveItem(adapterPosition: Int) {
            val e = getInfo(adapterPosition)
            if (e != null && this@AdapterMyIdentityEdit.info.removeEducation(e))
                updateItemsFromEducation()
        }
    }

    /**
     * Shared by three kinds of add row: education, concession POI and other POI. The section found
     * at the clicked position decides which one runs, and a position with no section does nothing.
     */
    inner class ActionViewHolder(view: View) : FullActionViewHolder(view) {
        init {
            setLabel(R.string.profile_my_id_education_add_title)
        }

        override fun onAction(adapterPosition: Int) {
            val sectionIndex = sectionMap[adapterPosition] ?: return

            if (sectionIndex == educationIndex) {
                onAddEducation()
            } else if (sectionIndex == poiConcessionAddMenuIndex) {
                onAddConcession()
            } else if (sectionIndex == poiOtherAddMenuIndex) {
                onAddOther()
            }
        }

        private fun onAddEducation() {
            this@AdapterMyIdentityEdit.info.addEducation()
            updateItemsFromEducation()
        }

        /**
         * Menu item ids are indexes into listOfDisabledConcessionPoi at the moment the menu is
         * built, and each title comes from the POI field's string resource.
         */
        private fun onAddConcession() {
            val menu = PopupMenu(background.context, background)
            this@AdapterMyIdentityEdit.info.listOfDisabledConcessionPoi.forEachIndexed { i, poi ->
                menu.menu.add(0, i, i, poi.field.titleRes)
            }
            menu.show()
            menu.setOnMenuItemClickListener(menuClickListenerConcession)
        }

        /**
         * getOrNull guards against an id that is outside the disabled list's current range, and an
         * out-of-range id changes nothing. The layout is rebuilt before scrolling so the position
         * comes from the new section indexes. Returning true marks the click as handled.
         */
        private val menuClickListenerConcession = PopupMenu.OnMenuItemClickListener{
            val poi = this@AdapterMyIdentityEdit.info.listOfDisabledConcessionPoi.getOrNull(it.itemId)
            if(poi != null){
                this@AdapterMyIdentityEdit.info.enablePoi(poi)
                updateItemsSize()
                scrollToConcessionPoi(poi)
            }
            true
        }

        /**
         * Same as onAddConcession, but over listOfDisabledOtherPoi.
         */
        private fun onAddOther() {
            val menu = PopupMenu(background.context, background)
            this@AdapterMyIdentityEdit.info.listOfDisabledOtherPoi.forEachIndexed { i, poi ->
                menu.menu.add(0, i, i, poi.field.titleRes)
            }
            menu.show()
            menu.setOnMenuItemClickListener(menuClickListenerOther)
        }

        /**
         * Same order as the concession listener: enable, rebuild, then scroll to the POI's new
         * row.
         */
        private val menuClickListenerOther = PopupMenu.OnMenuItemClickListener{
            val poi = this@AdapterMyIdentityEdit.info.listOfDisabledOtherPoi.getOrNull(it.itemId)
            if(poi != null){
                this@AdapterMyIdentityEdit.info.enablePoi(poi)
                updateItemsSize()
                scrollToOtherPoi(poi)
            }
            true
        }

        /**
         * Holders are reused across the three add-row kinds, so the label is set again on every
         * bind: the fixed education text, or the titleResId of whichever section owns the
         * position.
         */
        override fun update(position: Int) {
            val sectionIndex = sectionMap[position] ?: return

            if (sectionIndex == educationIndex) {
                setLabel(R.string.profile_my_id_education_add_title)
            } else {
                setLabel(sectionIndex.titleResId)
            }
        }

    }

    inner class HeritageTopViewHolder(view: View) : MyIdHeritageTopEdit(view) {
        override fun getInfo(): MyIdentityHeritageInfo {
            return this@AdapterMyIdentityEdit.info.heritageInfo
        }
    }

    /**
     * Adding a language grows the heritage section by one row, so the whole layout is rebuilt
     * after addLanguage.
     */
    inner class HeritageBottomViewHolder(view: View) : MyIdHeritageBottomEdit(view) {

        init {
            txtAddLanguage.setOnClickListener {
                this@AdapterMyIdentityEdit.info.heritageInfo.addLanguage()
                updateItemsSize()
            }
        }

        override fun getInfo(): MyIdentityInfoModel {
            return this@AdapterMyIdentityEdit.info
        }
    }

    inner class HeritageOtherLanguageViewHolder(view: View) : MyIdHeritageOtherLanguageEdit(view) {
        /**
         * Rebuilds only when removeLanguage reports a removal, so an unknown language leaves the
         * list untouched.
         */
        override fun onRemove(language: MyIdLanguageInfo) {
            if (this@AdapterMyIdentityEdit.info.heritageInfo.removeLanguage(language)) {
                updateItemsSize()
            }
        }

        /**
         * Returns null for heritage rows that are not language items.
         */
        override fun getInfo(position: Int): MyIdLanguageInfo? {
            return heritageIndex.getItem(position) as? MyIdLanguageInfo
        }
    }

    inner class ResidenceInfoHolder(view: View) : MyIdResidenceEditViewHolder(view) {
        /**
         * Passes the holder's current bindingAdapterPosition and allows images or PDFs for the
         * residence attachment.
         */
        override fun onEditAttachment(comment: AttachmentCommentModel) {
            weakFileClickListener.get()?.onAttachmentClicked(
                comment, bindingAdapterPosition,
                ProfileAttachmentEditListener.AttachmentOptions.IMAGE_OR_PDF
            )
        }

        override val info: MyIdResidenceModel get() {
            return this@AdapterMyIdentityEdit.info.residence
        }

        override fun onViewAttachment(comment: AttachmentCommentModel) {
        }
    }

    /**
     * Finds its title through the adapter's sectionMap and always uses the oblique typeface.
     */
    inner class SubSectionTitleHolder(holderView: View) : BaseSectionTitleJustTextView(holderView) {
        override fun getSectionMap(): HashMap<Int, SectionIndex> {
            return this@AdapterMyIdentityEdit.sectionMap
        }

        init {
            updateTypeFace(this@AdapterMyIdentityEdit.obliqueSpan)
        }
    }

    /**
     * Binds the single CRN field from info.crnPoi and not from a section list.
     */
    inner class CrnHolder(holderView: View) : MyIdentityPoiCrnEditHolder(holderView) {
        override fun getListener(): ProfileAttachmentEditListener? {
            return weakFileClickListener.get()
        }

        override val item: DataField<MyIdPoi> get() {
            return this@AdapterMyIdentityEdit.info.crnPoi
        }
    }

    open inner class PoiFileHolder(holderView: View) : MyIdentityPoiFileEditHolder(holderView) {
        override fun getListener(): ProfileAttachmentEditListener? {
            return weakFileClickListener.get()
        }

        /**
         * The section is found by adapter position and then asked for that position's item. A
         * missing section or an item of another type gives null, so removePoi then does nothing.
         */
        override fun getItem(position: Int): MyIdPoi? {
            return sectionMap[position]?.getItem(position) as? MyIdPoi
        }

        override fun removePoi() {
            getItem(bindingAdapterPosition)?.let { disablePoi(it) }
        }
    }

    /**
     * Same binding as PoiFileHolder, but its divider runs edge to edge.
     */
    inner class PoiFileHolderLastItem(holderView: View) : PoiFileHolder(holderView) {
        init {
            ViewHelper.updateHorizontalMargins(viewDivider, 0)
        }
    }

    /**
     * Shared by every POI holder's removePoi. After the model change the layout is rebuilt, which
     * can move the POI back into an add menu.
     */
    fun disablePoi(poi: MyIdPoi) {
        this@AdapterMyIdentityEdit.info.disablePoi(poi)
        updateItemsSize()
    }

    inner class TaxFileHolder(view: View) : MyIdentityTaxNumberEditHolder(view) {
        /**
         * Safe cast to the plain-text POI type; any other item gives null.
         */
        override fun getItem(position: Int): MyIdPoiJustText? {
            return sectionMap[position]?.getItem(position) as? MyIdPoiJustText
        }

        override fun removePoi() {
            getItem(bindingAdapterPosition)?.let { disablePoi(it) }
        }
    }

    inner class PassportHolder(view: View) : MyIdentityPoiPassportEditHolder(view) {
        override fun getListener(): ProfileAttachmentEditListener? {
            return weakFileClickListener.get()
        }

        /**
         * Null unless the item at this position is a passport POI.
         */
        override fun getItem(position: Int): MyIdPoiPassport? {
            return sectionMap[position]?.getItem(position) as? MyIdPoiPassport
        }

        override fun removePoi() {
            getItem(bindingAdapterPosition)?.let { disablePoi(it) }
        }
    }

    inner class DriverLicenceHolder(view: View) : MyIdentityDriverLicenceEditHolder(view) {
        override fun getListener(): ProfileAttachmentEditListener? {
            return weakFileClickListener.get()
        }

        /**
         * Null unless the item at this position is a driver licence POI.
         */
        override fun getItem(position: Int): MyIdPoiDriverLicence? {
            return sectionMap[position]?.getItem(position) as? MyIdPoiDriverLicence
        }

        override fun removePoi() {
            getItem(bindingAdapterPosition)?.let { disablePoi(it) }
        }
    }

    /**
     * Concession rows hide the free-text field. Holders are recycled, so the divider margin is set
     * on every bind: flush for the section's last row, the default margin otherwise. Otherwise a
     * reused holder would keep the wrong inset.
     */
    inner class FileExpiryHolder(view: View): FileTextExpiryHolder(view) {
        init {
            editText.visibility = View.GONE
        }

        override fun update(position: Int) {
            if(sectionMap[position]?.isLastItem(position) == true){
                viewDivider?.let {  ViewHelper.updateHorizontalMargins(it, 0) }
            }else{
                viewDivider?.let {  ViewHelper.updateHorizontalMargins(it, dividersManager.defaultMargin) }
            }
            super.update(position)
        }

        /**
         * Always shows the details group.
         */
        override fun showDetails(){
            groupDetails.visibility = View.VISIBLE
        }
    }


    /**
     * Open so FileExpiryHolder can reuse its listener, item lookup and removal logic.
     */
    open inner class FileTextExpiryHolder(view: View) : MyIdentityFileDescriptionExpiryEditHolder(view) {
        override fun getListener(): ProfileAttachmentEditListener? {
            return weakFileClickListener.get()
        }

        /**
         * The lookup result is cast, so any item that is not a MyIdPoiTextFileExpire gives null.
         */
        override fun getItem(position: Int): MyIdPoiTextFileExpire? {
            return getItemFromSectionUnwrapRecyclerModel(position) as? MyIdPoiTextFileExpire
        }

        override fun removePoi() {
            getItem(bindingAdapterPosition)?.let { disablePoi(it) }
        }
    }

    inner class PaddingViewHolder(view: View) : RecyclerView.ViewHolder(view)


    /**
     * The labels use the member's short name, read once when the holder is created.
     */
    inner class RoutinesHolder(view: View) : MyIdRoutinesEditHolder(view) {
        init{
            initLabels(this@AdapterMyIdentityEdit.info.member.shortName)
        }
        override fun getInfo(): MyIdRoutinesModel {
            return this@AdapterMyIdentityEdit.info.routines
        }
    }

    /**
     * Any position for which the base class asks for a default type is treated as the identifiers
     * row.
     */
    override fun getDefaultItemType(itemPosition: Int): Int {
        return TYPE_IDENTIFIERS
    }

    /**
     * Each view type gets its own holder and layout inflated without attaching to parent.
     * TYPE_ADD_ACTION_EDUCATION and TYPE_ADD_ACTION share ActionViewHolder with different layouts.
     * Types not listed here, including the ones given to the work-section items, return null.
     */
    override fun getHolderForType(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder? {
        return when (viewType) {
            TYPE_HEADER -> AvatarHeader(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_profile_header, parent, false)
            )

            TYPE_IDENTIFIERS -> IdentifiersViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_identifiers_edit, parent, false
                )
            )

            TYPE_CONTACT_INFO -> ContactsViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_contacts_edit, parent, false
                )
            )

            TYPE_RELATIONSHIP -> RelationshipViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_relationship_edit, parent, false
                )
            )

            TYPE_SECTION_TITLE -> SectionTitleHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_section_title_profile_edit, parent, false
                )
            )

            TYPE_EDUCATION -> EducateViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_education_edit, parent, false
                )
            )

            TYPE_ADD_ACTION_EDUCATION -> ActionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_add_action_big_divider_margin, parent, false
                )
            )

            TYPE_EDUCATION_HERITAGE_TOP -> HeritageTopViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_heritage_top_edit, parent, false
                )
            )

            TYPE_EDUCATION_HERITAGE_BOTTOM -> HeritageBottomViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_heritage_bottom_edit, parent, false
                )
            )

            TYPE_EDUCATION_HERITAGE_OTHER_LANGUAGE -> HeritageOtherLanguageViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_languages_edit_other, parent, false
                )
            )

            TYPE_RESIDENCE_INFO -> ResidenceInfoHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_residence_edit, parent, false
                )
            )

            TYPE_SUB_SECTION_TITLE -> SubSectionTitleHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_details_section_title, parent, false
                )
            )

            TYPE_ROUTINES -> RoutinesHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_routines_edit, parent, false))

            TYPE_ADD_ACTION -> ActionViewHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_add_action, parent, false
                )
            )

            TYPE_BOTTOM_PADDING -> PaddingViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_padding_bottom, parent, false))

            TYPE_POI_FILE_EXPIRY -> FileExpiryHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_poi_text_file_expiry_edit, parent, false
                )
            )

            // POI item view types
            50 -> PoiFileHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_poi_edit, parent, false
                )
            )

            51 -> CrnHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_poit_crn_edit, parent, false
                )
            )

            52 -> PassportHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_poi_passport_edit, parent, false
                )
            )

            53 -> DriverLicenceHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_poi_driver_licence_edit, parent, false
                )
            )

            54 -> FileTextExpiryHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_poi_text_file_expiry_edit, parent, false
                )
            )

            55 -> TaxFileHolder(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_poi_tax_file_edit, parent, false
                )
            )

            56 -> PoiFileHolderLastItem(
                LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_id_poi_edit, parent, false
                )
            )

            else -> null
        }
    }

    /**
     * View type ids used by the section indexes and getHolderForType. The POI types 50 to 56 are
     * written there as literals, 51 also on crnIndex, so new constants must not reuse those values
     * or the when branches would clash.
     */
    companion object {
        private const val TYPE_HEADER = 1
        private const val TYPE_IDENTIFIERS = 2
        private const val TYPE_CONTACT_INFO = 3
        private const val TYPE_RELATIONSHIP = 4

        private const val TYPE_SECTION_TITLE = 5

        private const val TYPE_EDUCATION = 7
        private const val TYPE_ADD_ACTION_EDUCATION = 8
        private const val TYPE_EDUCATION_HERITAGE_TOP = 9
        private const val TYPE_EDUCATION_HERITAGE_BOTTOM = 10
        private const val TYPE_EDUCATION_HERITAGE_OTHER_LANGUAGE = 11
        private const val TYPE_RESIDENCE_INFO = 12
        private const val TYPE_SUB_SECTION_TITLE = 13
        private const val TYPE_ROUTINES = 14
        private const val TYPE_ADD_ACTION = 15
        private const val TYPE_BOTTOM_PADDING = 16
        private const val TYPE_POI_FILE_EXPIRY = 17
    }

}
