/*
 * Shows one person's identity profile as a multi-section RecyclerView list built from a single
 * MyIdentityInfoModel. At construction the adapter lays its SectionIndex sections out one after
 * another through a shared running index, using a different set of sections for parents and for
 * others, and records each position's section in sectionMap. onCreateViewHolder maps each view
 * type to an inner holder class. Those holders read their data back from the model or from
 * sectionMap by adapter position. Listeners are kept only as weak references, so each callback is
 * dropped once its owner has been collected.
 */
package com.quatavia.adapter.myidentity

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.BaseProfileHeaderView
import com.quatavia.adapter.ProfileAttachmentEditListener
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.adapter.general.BaseSectionTitleJustTextView
import com.quatavia.base.ToastListener
import com.quatavia.helpers.ViewHelper
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.MyIdEducationModel
import com.quatavia.models.MyIdPoi
import com.quatavia.models.MyIdPoiDriverLicence
import com.quatavia.models.MyIdPoiJustText
import com.quatavia.models.MyIdPoiPassport
import com.quatavia.models.MyIdPoiTextFileExpire
import com.quatavia.models.MyIdRelationshipModel
import com.quatavia.models.MyIdResidenceModel
import com.quatavia.models.MyIdRoutinesModel
import com.quatavia.models.MyIdentityInfoModel

import java.lang.ref.WeakReference
import java.util.HashMap

/**
 * Because the layout is computed once in init, changes to info after construction are not
 * reflected in positions. updateAvatar only rebinds the header row.
 */
class AdapterMyIdentityDetails(
        val info: MyIdentityInfoModel,
        context: Context,
        attachmentListener: ProfileAttachmentEditListener,
        verificationListener: VerificationClickListener,
        toastListener: ToastListener
) : BaseMultiSectionAdapterWithoutParams() {

    /**
     * get() returns null once the listener is collected, and every use below goes through get(),
     * so a lost listener just skips the call.
     */
    val weakToastListener: WeakReference<ToastListener> = WeakReference(toastListener)
    val verificationClickListener: WeakReference<VerificationClickListener> = WeakReference(verificationListener)

    val weakFileClickListener: WeakReference<ProfileAttachmentEditListener> = WeakReference(attachmentListener)
    /**
     * Loaded once per adapter and applied only by SubSectionTitleHolder. That holder shares its
     * layout with SectionTitleHolder, so the typeface is what sets sub-section titles apart.
     */
    private val defaultSpan: Typeface = Typeface.createFromAsset(context.assets, "avenir_book.ttf")

    var headerIndex: SectionIndex = SectionIndex(titleItemType = TYPE_HEADER, titleItem = R.string.profile_my_id_identifiers)
    var identifiersIndex: SectionIndex = SectionIndex(titleItemType = TYPE_IDENTIFIERS, titleItem = R.string.profile_my_id_identifiers)
    var contactDetailsIndex: SectionIndex = SectionIndex(titleItemType = TYPE_CONTACT_DETAILS, titleItem = R.string.profile_my_id_contact_details)
    var routinesDetailsIndex: SectionIndex = SectionIndex(titleItemType = TYPE_ROUTINES, titleItem = R.string.profile_my_id_routines)

    var relationshipIndex: SectionIndex = SectionIndex(titleItemType = TYPE_RELATIONSHIP, titleItem = R.string.profile_my_id_relationship)
    var workIndex: SectionIndex = SectionIndex(titleItemType = TYPE_WORK_INFO, titleItem = R.string.profile_my_id_work_details)
    var heritageIndex: SectionIndex = SectionIndex(titleItemType = TYPE_HERITAGE, titleItem = R.string.profile_my_id_heritage)

    var educationIndex: SectionIndex = SectionIndex(titleItemType = TYPE_SECTION_TITLE, titleItem = R.string.profile_my_id_education, itemType = TYPE_EDUCATION)
    var residenceIndex: SectionIndex = SectionIndex(titleItemType = TYPE_RESIDENCE_DETAILS, titleItem = R.string.profile_my_id_residence)

    /**
     * 51 is the view type onCreateViewHolder turns into CrnHolder, so this section's title row is
     * rendered by that holder.
     */
    var crnIndex: SectionIndex = SectionIndex(titleItemType = 51)
    /**
     * Items use view type 54 (FileTextExpiryHolder) and the section's last item uses 57
     * (FileTextExpiryHolderLastItem). Both holders accept only MyIdPoiTextFileExpire items.
     */
    var poiConcessionListIndex: SectionIndex = SectionIndex(titleItemType = TYPE_SUB_SECTION_TITLE, titleItem = R.string.profile_my_id_poi_concession_list, itemType = 54, lastItemType = 57)
    var poiOtherListIndex: OtherPoiSection = OtherPoiSection(titleItemType = TYPE_SUB_SECTION_TITLE)

    init {
        updateItemsSize()
    }

    /**
     * Layout for non-parents. Call order is screen order, and itemsSize is read from currentIndex
     * after the calls, so each placement must advance it. For example, with no child contact data
     * and no routines section the rows are header, identifiers, heritage, then the
     * proof-of-identity sections.
     */
    private fun updateItemsForChild() {
        val currentIndex = SectionIndex(0)

        headerIndex.setWithUpdate(currentIndex, sectionMap)
        identifiersIndex.setWithUpdate(currentIndex, sectionMap)

        // This check uses hasChildData(), while the parent layout uses hasData().
        if (info.contactInfo.hasChildData())
            contactDetailsIndex.setWithUpdate(currentIndex, sectionMap)

        heritageIndex.setWithUpdate(currentIndex, sectionMap)

        if (info.identifier.shouldHaveRoutinesSection())
            // The section is added only when the identifier asks for it. Whether the routines
            // model has data is passed along so the section can account for it.
            routinesDetailsIndex.setWithUpdateOnlyData(currentIndex, sectionMap, info.routines.hasData())

        updatePoiIndexes(currentIndex)
        itemsSize = currentIndex.value()
    }

    /**
     * Shared tail of both layouts. The CRN row is placed unconditionally, followed by the
     * concession list and the other list, each sized from its model list.
     */
    private fun updatePoiIndexes(currentIndex: SectionIndex) {
        crnIndex.setWithUpdate(currentIndex, sectionMap)
        updateIndexes(currentIndex, poiConcessionListIndex, info.listOfConcessionPoi)
        updateIndexes(currentIndex, poiOtherListIndex, info.listOfOtherPoi)
    }

    private fun updateItemsForParent() {
        val currentIndex = SectionIndex(0)

        headerIndex.setWithUpdate(currentIndex, sectionMap)
        identifiersIndex.setWithUpdate(currentIndex, sectionMap)

        if (info.contactInfo.hasData())
            contactDetailsIndex.setWithUpdate(currentIndex, sectionMap)

        heritageIndex.setWithUpdate(currentIndex, sectionMap)
        // The work section's title item is replaced by the work info model itself, overriding the
        // string resource set at declaration.
        workIndex.titleItem = info.workInfo
        workIndex.setWithUpdateOnlyData(currentIndex, sectionMap, info.workInfo.hasData())
        updateIndexes(currentIndex, educationIndex, info.educationList)

        // The relationship section exists only when has18Years() is true. Otherwise no positions
        // are reserved for it.
        if (info.has18Years())
            relationshipIndex.setWithUpdateOnlyData(currentIndex, sectionMap, info.relationship.hasData())

        residenceIndex.setWithUpdateOnlyData(currentIndex, sectionMap, info.residence.hasData())

        updatePoiIndexes(currentIndex)
        itemsSize = currentIndex.value()
    }

    /**
     * This is private and called only from init, so the choice between the two layouts is made
     * once from info.isParent().
     */
    private fun updateItemsSize() {
        if (info.isParent())
            updateItemsForParent()
        else
            updateItemsForChild()
    }

    /**
     * Every type except the proof-of-identity group is a named constant. Types 50 to 57 must match
     * the values produced by poiConcessionListIndex, crnIndex and
     * OtherPoiSection.getTypeForPosition. Last-item variants inflate the same layout as their
     * regular holder and differ only in the divider margins. Unmatched types fall back to the base
     * adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_HEADER -> AvatarHeader(LayoutInflater.from(parent.context).inflate(R.layout.list_item_profile_header, parent, false))
            TYPE_IDENTIFIERS -> IdentifiersViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_identifiers_details, parent, false))
            TYPE_RESIDENCE_DETAILS -> ResidenceViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_residence_view, parent, false))
            TYPE_RELATIONSHIP -> RelationshipViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_relationship_view, parent, false))
            TYPE_WORK_INFO -> WorkDetailsHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_work_details, parent, false))
            TYPE_HERITAGE -> HeritageHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_heritage_details, parent, false))

            TYPE_SECTION_TITLE -> SectionTitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_details_section_title, parent, false))
            TYPE_SUB_SECTION_TITLE -> SubSectionTitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_details_section_title, parent, false))
            TYPE_EDUCATION -> EducationHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_education_item_details, parent, false))

            TYPE_CONTACT_DETAILS -> ContactDetailsViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_contact_details, parent, false))
            TYPE_ROUTINES -> RoutinesHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_routines_details, parent, false))

            // proof-of-identity item view types
            54 -> FileTextExpiryHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi_text_file_expiry, parent, false))
            57 -> FileTextExpiryHolderLastItem(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi_text_file_expiry, parent, false))
            52 -> PassportHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi_passport, parent, false))
            53 -> DriverLicenceHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi_driver_licence, parent, false))
            55 -> TaxFileHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi_tax_file, parent, false))
            51 -> CrnHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poit_crn, parent, false))
            50 -> PoiFileHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi, parent, false))
            56 -> PoiFileHolderLastItem(LayoutInflater.from(parent.context).inflate(R.layout.list_item_my_id_poi, parent, false))
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Returns the identifiers type for every position, whatever the position is.
     */
    override fun getDefaultItemType(position: Int): Int {
        return TYPE_IDENTIFIERS
    }

    inner class SubSectionTitleHolder(holderView: View) : BaseSectionTitleJustTextView(holderView) {

        init {
            updateTypeFace(defaultSpan)
        }

        /**
         * Gives the base title view the adapter's own position-to-section map, so it can find the
         * title for its bound position.
         */
        override fun getSectionMap(): HashMap<Int, SectionIndex> {
            return this@AdapterMyIdentityDetails.sectionMap
        }
    }

    inner class SectionTitleHolder(holderView: View) : BaseSectionTitleJustTextView(holderView) {


        override fun getSectionMap(): HashMap<Int, SectionIndex> {
            return this@AdapterMyIdentityDetails.sectionMap
        }
    }

    inner class AvatarHeader(view: View) : BaseProfileHeaderView(view) {

        /**
         * The gender value is cast to String?, so it must be a String or null. Any other type
         * throws ClassCastException.
         */
        override fun update(position: Int) {
            profileHeader.update(
                    info.identifier.fullName(),
                    info.identifier.age,
                    info.identifier.gender.value as String?,
                    info.member.imageUrl)
        }

        override fun onAvatarClicked() {

        }
    }

    inner class IdentifiersViewHolder(view: View) : MyIdIdentifiersDetailsViewHolder(view) {

        /**
         * The position is ignored, since the whole list has a single identifiers row.
         */
        override fun update(position: Int) {
            update(info.identifier)
        }
    }

    inner class ResidenceViewHolder(holderView: View) : MyIdResidenceDetailsViewHolder(holderView) {

        override fun getInfo(): MyIdResidenceModel {
            return info.residence
        }
    }

    inner class RelationshipViewHolder(view: View) : MyIdRelationshipDetailsViewHolder(view) {

        override fun getInfo(): MyIdRelationshipModel {
            return info.relationship
        }
    }

    inner class HeritageHolder(view: View) : MyIdHeritageDetailsViewHolder(view) {

        override fun getInfo(): MyIdentityInfoModel {
            return info
        }
    }

    inner class EducationHolder(view: View) : MyIdEducationDetailsViewHolder(view) {

        /**
         * Looks the position up in educationIndex directly rather than in sectionMap. Returns null
         * when the section has no item there or the item is not a MyIdEducationModel.
         */
        override fun getInfo(position: Int): MyIdEducationModel? {
            val modelItem = educationIndex.getItem(position)
            return if (modelItem == null) {
                null
            } else {
                modelItem as? MyIdEducationModel
            }
        }
    }

    inner class RoutinesHolder(view: View) : MyIdRoutinesDetailsViewHolder(view) {

        init {
            // Labels are set once when the holder is created, from the short name at that moment,
            // not on each bind.
            initLabels(info.identifier.getShortName())
        }

        override fun getInfo(): MyIdRoutinesModel {
            return info.routines
        }
    }

    open inner class PoiFileHolder(holderView: View) : MyIdentityPoiFileViewHolder(holderView) {
        /**
         * The cast accepts only MyIdPoi or null. Any other item at this position throws, whereas
         * update below silently skips it.
         */
        override fun getBaseItem(position: Int): MyIdPoi? {
            return sectionMap[position]?.getItem(position) as MyIdPoi?
        }

        override fun getListener(): ProfileAttachmentEditListener? {
            return weakFileClickListener.get()
        }

        override fun update(position: Int) {
            // Rows whose position has no section or no item are left unbound.
            val item: Any = sectionMap[position]?.getItem(position) ?: return

            if (item is MyIdPoi)
                update(item)
        }
    }

    inner class PoiFileHolderLastItem(holderView: View) : PoiFileHolder(holderView) {

        init {
            // Removes the divider's side margins on a section's final row, which is the only
            // difference from PoiFileHolder.
            ViewHelper.updateHorizontalMargins(viewDivider, 0)
        }
    }

    inner class CrnHolder(holderView: View) : MyIdentityPoiCrnViewHolder(holderView) {
        /**
         * Ignores the position and always reads the model's single CRN value.
         */
        override fun getBaseItem(position: Int): MyIdPoi? {
            return info.crnPoi.value as MyIdPoi?
        }

        override fun getListener(): ProfileAttachmentEditListener? {
            return weakFileClickListener.get()
        }

        override fun update(position: Int) {
            // Unlike getBaseItem, this cast is non-nullable. crnPoi.value must therefore hold a
            // MyIdPoi whenever this row is bound, or the cast throws.
            update(info.crnPoi.value as MyIdPoi)
        }
    }

    inner class PassportHolder(view: View) : MyIdentityPoiPassportViewHolder(view) {
        override fun getListener(): ProfileAttachmentEditListener? {
            return weakFileClickListener.get()
        }

        override fun update(position: Int) {
            val item: Any = sectionMap[position]?.getItem(position) ?: return

            if (item is MyIdPoiPassport)
                update(item)
        }

        override fun getBaseItem(position: Int): MyIdPoi? {
            return sectionMap[position]?.getItem(position) as MyIdPoi?
        }
    }

    inner class DriverLicenceHolder(view: View) : MyIdentityDriverLicenceViewHolder(view) {
        override fun getBaseItem(position: Int): MyIdPoi? {
            return sectionMap[position]?.getItem(position) as MyIdPoi?
        }

        override fun getListener(): ProfileAttachmentEditListener? {
            return weakFileClickListener.get()
        }

        override fun update(position: Int) {
            val item: Any = sectionMap[position]?.getItem(position) ?: return

            if (item is MyIdPoiDriverLicence)
                update(item)
        }
    }

    inner class TaxFileHolder(view: View) : MyIdentityTaxNumberViewHolder(view) {
        /**
         * Returns null for any item that is not a MyIdPoiJustText, so update skips such rows
         * instead of throwing.
         */
        fun getItem(position: Int): MyIdPoiJustText? {
            val item = sectionMap[position]?.getItem(position)

            return if (item is MyIdPoiJustText) item else null
        }

        override fun update(position: Int) {
            update(getItem(position) ?: return)
        }
    }

    open inner class FileTextExpiryHolder(view: View) : MyIdentityFileDescriptionExpiryViewHolder(view) {

        override fun update(position: Int) {
            // If the resolved item is not a MyIdPoiTextFileExpire, the bind is skipped and the row
            // keeps whatever it showed before.
            val item = getItemFromSectionUnwrapRecyclerModel(position) as? MyIdPoiTextFileExpire?: return

            update(item)
        }

        override fun onFileClick(position: Int) {
            val item = getItemFromSectionUnwrapRecyclerModel(position) as? MyIdPoiTextFileExpire?: return

            // The file is opened only while the attachment listener is still alive. Otherwise the
            // click does nothing.
            weakFileClickListener.get()?.showFile(item.attachment)
        }
    }

    inner class FileTextExpiryHolderLastItem(holderView: View) : FileTextExpiryHolder(holderView)  {
        init {
            // Here viewDivider is nullable, so the margin change only runs when the layout
            // provides a divider.
            viewDivider?.let {
                ViewHelper.updateHorizontalMargins(it, 0)
            }
        }
    }

    inner class ContactDetailsViewHolder(holderView: View) : MyIdentityContactsDetailsViewHolder(holderView) {

        init {
            // The toast listener is resolved once at creation. If it was already collected, the
            // holder receives null.
            setToastListener(weakToastListener.get())
        }

        override fun onMobileVerifiedClick() {
            verificationClickListener.get()?.onMobileVerified()
        }

        override fun onEmailVerifiedClick() {
            verificationClickListener.get()?.onEmailVerified()
        }

        override fun update(position: Int) {
            // Binds the whole contact model regardless of position. The parent flag is passed so
            // the view can tell the two cases apart.
            fillData(info.contactInfo, info.isParent())
        }
    }

    /**
     * The "other" proof-of-identity list holds mixed item kinds, so it overrides the per-position
     * view type instead of using one item type.
     */
    class OtherPoiSection(titleItemType: Int) : SectionIndex(titleItemType = titleItemType, titleItem = R.string.profile_my_id_poi_other_list, itemType = 50) {

        // picks the view type from the concrete kind of proof-of-identity item
        override fun getTypeForPosition(position: Int): Int? {
            if (isTitleItem(position))
                return titleItemType

            val item = getItem(position)

            if (item == null)
                return itemType

            // The first matching branch wins. For example, a MyIdPoiDriverLicence item yields 53,
            // which onCreateViewHolder maps to DriverLicenceHolder. Unknown kinds, and positions
            // with no item, fall back to 50 and get PoiFileHolder.
            return when (item) {
                is MyIdPoiPassport -> 52
                is MyIdPoiDriverLicence -> 53
                is MyIdPoiTextFileExpire -> 54
                is MyIdPoiJustText -> 55
                else -> 50
            }
        }
    }

    /**
     * Mutates the shared model, then rebinds only the header row, whose AvatarHeader reads
     * member.imageUrl again.
     */
    fun updateAvatar(newMemberData: FamilyMemberModel) {
        info.member = newMemberData

        notifyItemChanged(headerIndex.value())
    }

    /**
     * These values must stay distinct from each other and from the numeric proof-of-identity types
     * 50 to 57, because onCreateViewHolder dispatches on the raw value.
     */
    companion object {
        const val TYPE_HEADER = 10
        const val TYPE_IDENTIFIERS = 11
        const val TYPE_RESIDENCE_DETAILS = 12
        const val TYPE_RELATIONSHIP = 13
        const val TYPE_WORK_INFO = 14
        const val TYPE_HERITAGE = 15

        const val TYPE_SECTION_TITLE = 16
        const val TYPE_SUB_SECTION_TITLE = 17

        const val TYPE_EDUCATION = 18
        const val TYPE_CONTACT_DETAILS = 19
        const val TYPE_ROUTINES = 20
    }
}
