/*
 * Lays out a conflict screen as one flat list. It starts with a header, then gives each section a
 * title or padding row and a form row per field. Hash records add rows for their values, and in
 * the emergency contacts section they also add a permissions title with permission rows. Bottom
 * padding comes last. Each entry is registered in sectionMap through setWithUpdate with a shared
 * running index, whose final value becomes itemsSize. Holders read their data back from sectionMap
 * by position, and changing the record of a hash field rebuilds everything.
 */
package com.quatavia.adapter.link_and_merge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.ConflictFieldInfo
import com.quatavia.models.ConflictInfo
import com.quatavia.models.ConflictRecordInfoHash
import com.quatavia.models.ConflictSectionInfo

class AdapterConflictingRecords(
	var info: ConflictInfo
) : BaseMultiSectionAdapterWithoutParams() {

	/**
	 * itemsSize has to be computed before the list first asks for its count.
	 */
	init {
		updateItemsSize()
	}

	//region Update Ui
	fun updateInfo(info: ConflictInfo) {
		this.info = info
		updateItemsSize()
		notifyDataSetChanged()
	}

	private fun updateItems() {
		updateItemsSize()
		notifyDataSetChanged()
	}

	/**
	 * Entries are registered in display order. For one named section with two fields that have no
	 * records, the sequence is header, section title, form, form, bottom padding.
	 */
	private fun updateItemsSize() {
		val currentIndex = SectionIndex(index = 0)

		makeHeaderSection(currentIndex) //Header

		info.sectionsList.forEach { buildSection(it, currentIndex) } //Sections
		// The bottom padding entry gets no explicit index, unlike the header and the titles, and
		// it is registered after every section.
		SectionIndex(titleItemType = TYPE_BOTTOM_PADDING).setWithUpdate(currentIndex, sectionMap) //Bottom Padding

		itemsSize = currentIndex.value()
	}

	private fun buildSection(section: ConflictSectionInfo, currentIndex: SectionIndex) {
		// This is an exact, case-sensitive match, and only that section gets permission rows.
		val isContactsSection = section.name == SECTION_NAME_CONTACTS
		// A blank name, including one made only of spaces, gets a padding row instead of a title.
		if (section.name.isNotBlank()) {
			makeSectionTitle(currentIndex, section.name)
		} else {
			makePaddingTitle(currentIndex)
		}

		section.fieldsList.forEach { field ->
			makeFieldSection(currentIndex, field, isContactsSection)
		}
	}

	private fun makeSectionTitle(currentIndex: SectionIndex, name: String) {
		SectionIndex(
			index = currentIndex.value(),
			titleItemType = TYPE_SECTION_TITLE,
			titleString = name
		).setWithUpdate(currentIndex, sectionMap)
	}

	private fun makePaddingTitle(currentIndex: SectionIndex) {
		SectionIndex(
			index = currentIndex.value(),
			titleItemType = TYPE_PADDING
		).setWithUpdate(currentIndex, sectionMap)
	}

	private fun makeHeaderSection(currentIndex: SectionIndex) {
		SectionIndex(
			index = currentIndex.value(),
			titleItemType = TYPE_HEADER
		).setWithUpdate(currentIndex, sectionMap)
	}

	private fun makeFieldSection(
		currentIndex: SectionIndex,
		fieldInfo: ConflictFieldInfo,
		isEmergency: Boolean
	) {
		// The form entry carries the field itself, which the form holders fetch back by position.
		SectionIndex(titleItemType = getFormType(fieldInfo))
			.setWithUpdate(currentIndex, sectionMap, fieldInfo)

		// A field with no selected record contributes only its form row.
		val selectedRecord = fieldInfo.selectedRecord ?: return

		val subSection = SectionIndex(itemType = TYPE_HASH_ITEM)

		// Only hash records add value rows, and other record types add nothing below the form.
		if (selectedRecord is ConflictRecordInfoHash) {
			updateIndexes(currentIndex, subSection, selectedRecord.valuesList)

			// isEmergency holds the isContactsSection value passed from buildSection.
			if (isEmergency) {
				val emergencyPermissionsSection = SectionIndex(
					titleItemType = TYPE_TITLE_EMERGENCY_PERMISSION,
					titleResId = R.string.conflict_contact_authority,
					itemType = TYPE_HASH_ITEM_EMERGENCY
				)
				updateIndexes(currentIndex, emergencyPermissionsSection, selectedRecord.permissionsList)
			}
		}
	}

	/**
	 * Hash records get the listener form, so picking another record rebuilds the rows they add.
	 */
	private fun getFormType(fieldInfo: ConflictFieldInfo) =
		if (fieldInfo.selectedRecord is ConflictRecordInfoHash) TYPE_FORM_WITH_LISTENER
		else TYPE_FORM

	//endregion

	//region Create ViewHolder
	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
		// Both form types inflate the same layout and differ only in what happens when the record
		// changes. Unknown types go to the base adapter.
		return when (viewType) {
			TYPE_HEADER -> {
				HeaderViewHolder(
					LayoutInflater.from(parent.context).inflate(R.layout.list_item_conflict_header, parent, false)
				)
			}

			TYPE_FORM -> {
				FormViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_conflict_form, parent, false))
			}

			TYPE_FORM_WITH_LISTENER -> {
				FormViewHolderWithListener(LayoutInflater.from(parent.context).inflate(R.layout.list_item_conflict_form, parent, false))
			}

			TYPE_SECTION_TITLE -> {
				SectionTitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_conflict_section_title, parent, false))
			}

			TYPE_HASH_ITEM -> {
				HashItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_conflict_hash_item, parent, false))
			}

			TYPE_HASH_ITEM_EMERGENCY -> {
				HashItemHolderEmergency(LayoutInflater.from(parent.context).inflate(R.layout.list_item_conflict_hash_item, parent, false))
			}

			TYPE_TITLE_EMERGENCY_PERMISSION -> {
				PermissionsSectionTitleHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_conflict_permissions_title, parent, false))
			}

			TYPE_PADDING -> {
				DefaultPaddingHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_details_padding, parent, false))
			}

			TYPE_BOTTOM_PADDING -> {
				BottomPaddingHolder(LayoutInflater.from(parent.context).inflate(R.layout.list_item_default_padding_bottom, parent, false))
			}

			else -> super.onCreateViewHolder(parent, viewType)
		}
	}
	//endregion

	inner class HeaderViewHolder(view: View) :
		BaseViewHolder(view) {

		private val txtHeader: TextView = view.findViewById(R.id.txt_header_text)

		override fun update(position: Int) {
			// Ignores the position and always formats the header from info.fullName.
			txtHeader.text = txtHeader.context.getString(R.string.conflict_header, info.fullName)
		}
	}

	inner class SectionTitleHolder(view: View) :
		BaseViewHolder(view) {

		val txtTitle: TextView = view.findViewById(R.id.txt_section_title)

		override fun update(position: Int) {
			// A missing map entry leaves the title text null.
			val section = sectionMap[position]
			txtTitle.text = section?.titleString
		}
	}

	inner class PermissionsSectionTitleHolder(view: View) :
		RecyclerView.ViewHolder(view) {
	}

	inner class FormViewHolder(view: View) :
		ConflictFormViewHolder(view) {
		override fun getFieldInfo(position: Int): ConflictFieldInfo? {
			return sectionMap[position]?.getItem(position) as? ConflictFieldInfo
		}

		override fun onSelectedRecordChange() {
		}
	}

	inner class FormViewHolderWithListener(view: View) :
		ConflictFormViewHolder(view) {
		override fun getFieldInfo(position: Int): ConflictFieldInfo? {
			return sectionMap[position]?.getItem(position) as? ConflictFieldInfo
		}

		override fun onSelectedRecordChange() {
			// Recomputes the entries and redraws every row, since the new record may have a
			// different number of values.
			updateItems()
		}
	}

	inner class HashItemHolder(view: View) :
		ConflictHashItemViewHolder(view) {
		override fun getFieldInfo(position: Int): Pair<String, String>? {
			// Returns null when the entry's item at this position is not a Pair.
			return sectionMap[position]?.getItem(position) as? Pair<String, String>
		}
	}

	inner class HashItemHolderEmergency(view: View) :
		ConflictHashItemContactPermissionsViewHolder(view) {
		override fun getFieldInfo(position: Int): Pair<String, String>? {
			return sectionMap[position]?.getItem(position) as? Pair<String, String>
		}

		/**
		 * Supplies the child's first name to the permission row.
		 */
		override fun getChildName() = info.firstName
	}

	companion object {

		/**
		 * These view type ids are used both in sectionMap entries and in onCreateViewHolder, so
		 * each must stay distinct.
		 */
		const val TYPE_HEADER = 1

		const val TYPE_FORM = 2
		const val TYPE_FORM_WITH_LISTENER = 3
		const val TYPE_SECTION_TITLE = 4

		const val TYPE_HASH_ITEM = 5
		const val TYPE_HASH_ITEM_EMERGENCY = 6

		const val TYPE_TITLE_EMERGENCY_PERMISSION = 7

		const val TYPE_BOTTOM_PADDING = 8
		const val TYPE_PADDING = 9

		/**
		 * Compared exactly with the section names in the data.
		 */
		const val SECTION_NAME_CONTACTS = "Emergency Contacts"
	}
}
