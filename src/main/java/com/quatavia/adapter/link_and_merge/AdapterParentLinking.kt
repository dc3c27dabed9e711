/*
 * Shows a RecyclerView form with one row per question in a LinkingInfo's questionsList, and writes
 * the user's answers into its valuesMap. buildIndexes gives each question a row type: a date
 * picker for CHILD_DOB, a CRN input for CHILD_CRN and PARENT_CRN, and a text field for anything
 * else. It also sets itemsSize, and it runs at construction and in update. Each holder finds its
 * question by adapter position in questionsList and reads or writes valuesMap under that key. So
 * the map holds a Date, a LinkingCrnInfo or a String, depending on the row type.
 */
package com.quatavia.adapter.link_and_merge

import android.app.DatePickerDialog
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.DateHelper
import com.quatavia.helpers.profileDisplayDate
import com.quatavia.models.LinkingCrnInfo
import com.quatavia.models.LinkingInfo
import com.quatavia.models.LinkingValidationField
import com.quatavia.views.ViewCrnInput
import com.quatavia.views.ViewDefaultEditFieldWithTitle
import java.util.Calendar
import java.util.Date

/**
 * The holders are inner classes that write answers straight into info.valuesMap. The LinkingInfo
 * object passed in therefore collects the answers, and after update() the holders use the new
 * object.
 */
class AdapterParentLinking(var info: LinkingInfo) : BaseMultiSectionAdapterWithoutParams() {

    /**
     * buildIndexes puts a fresh LinkingCrnInfo into newInfo.valuesMap for every CRN question,
     * which replaces any CRN value that map already held. notifyDataSetChanged then rebinds every
     * row.
     */
    fun update(newInfo: LinkingInfo) {
        info = newInfo
        buildIndexes()
        notifyDataSetChanged()
    }

    private fun SectionIndex.makeDateSection() =
        SectionIndex(value(), TYPE_DATE_INPUT).setWithUpdate(this, sectionMap)

    private fun SectionIndex.makeDefaultSection() =
        SectionIndex(value(), TYPE_DEFAULT_INPUT).setWithUpdate(this, sectionMap)

    private fun SectionIndex.makeCrnSection(crnKey: LinkingValidationField) {
        SectionIndex(value(), TYPE_CRN_INPUT).setWithUpdate(this, sectionMap)
        // This entry is reset on every build. So CrnInputHolder finds an entry for each CRN key
        // registered here and does not take its early return for them.
        info.valuesMap[crnKey] = LinkingCrnInfo()
    }

    private fun buildIndexes() {
        // Sections are registered in questionsList order from index 0, and itemsSize is read from
        // the running index after the loop. Holders look a row up by questionsList index, so they
        // rely on one row per question in this order. For example, [CHILD_DOB, CHILD_CRN, other]
        // gives a date row, a CRN row and a default row.
        SectionIndex(0).run {
            info.questionsList.forEach {
                when (it) {
                    LinkingValidationField.CHILD_DOB -> makeDateSection()
                    LinkingValidationField.CHILD_CRN -> makeCrnSection(it)
                    LinkingValidationField.PARENT_CRN -> makeCrnSection(it)
                    else -> makeDefaultSection()
                }
            }
            itemsSize = value()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types other than the three declared here go to the base adapter's implementation.
        return when (viewType) {
            TYPE_CRN_INPUT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_linking_crn, parent, false)
                CrnInputHolder(view)
            }
            TYPE_DATE_INPUT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_linking_date, parent, false)
                DateInputHolder(view)
            }
            TYPE_DEFAULT_INPUT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.list_item_linking_edit_field, parent, false)
                DefaultInputHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    inner class DateInputHolder(view: View): BaseViewHolder(view) {

        private val txtTitle: TextView = view.findViewById(R.id.txt_label)
        private val txtDate: TextView = view.findViewById(R.id.txt_date)
        private val btnDate: ImageButton = view.findViewById(R.id.btn_date)

        init {
            btnDate.setOnClickListener { onDateSelectionClicked() }
            txtDate.setOnClickListener { onDateSelectionClicked() }
        }

        @Synchronized
        fun onDateSelectionClicked(){
            // A position outside questionsList ignores the click.
            val linkingKey = info.questionsList.getOrNull(position) ?: return
            showDatePickerDialog(linkingKey, btnDate.context)
        }

        override fun update(position: Int) {
            // Returning early leaves the recycled row's previous title and date in place.
            val linkingKey = info.questionsList.getOrNull(position) ?: return
            txtTitle.text = linkingKey.getDescription(txtTitle.context, info.childName)
            // The value stored for a date question must be a Date or absent; any other type makes
            // this cast throw ClassCastException.
            val value = (info.valuesMap[linkingKey] as Date?)
            txtDate.text = value?.profileDisplayDate()
        }

        private fun showDatePickerDialog(item: LinkingValidationField, context: Context) {
            // maxDate is taken from this calendar, so no later day can be picked. The picker then
            // opens on the stored answer, or on the current moment via Date() when there is none.
            val cal =  DateHelper.getStripedTimeCalendar()
            val dpd = DatePickerDialog(context, DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
                val selectedCal = DateHelper.getStripedTimeCalendar()
                selectedCal.set(Calendar.YEAR, year)
                selectedCal.set(Calendar.MONTH, monthOfYear)
                selectedCal.set(Calendar.DAY_OF_MONTH, dayOfMonth)
                onDaySelected(item, selectedCal)
            }, cal.get(Calendar.YEAR), cal.get(Calendar.MONTH), cal.get(Calendar.DAY_OF_MONTH))

            dpd.datePicker.maxDate = cal.timeInMillis

            val defaultDate = info.valuesMap[item] as Date? ?: Date()
            val defaultCal = Calendar.getInstance()
            defaultCal.time = defaultDate
            dpd.datePicker.updateDate(
                defaultCal.get(Calendar.YEAR),
                defaultCal.get(Calendar.MONTH),
                defaultCal.get(Calendar.DAY_OF_MONTH)
            )
            dpd.show()
        }

        private fun onDaySelected(item: LinkingValidationField, cal: Calendar) {
            // The Date is stored and this row's text is set directly, without notifying the
            // adapter.
            info.valuesMap[item] = cal.time
            txtDate.text = cal.time.profileDisplayDate()

        }

    }

    inner class DefaultInputHolder(view: View) : BaseViewHolder(view) {

        private val viewEdit: ViewDefaultEditFieldWithTitle = view.findViewById(R.id.edit_view)

        private val textWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Text is written to the map only while isEditFocused is true, so text pushed in
                // by update() during binding is not copied back while the field isn't focused. A
                // binding position of NO_POSITION makes getOrNull return null, which skips the
                // write.
                if (viewEdit.isEditFocused) {
                    val linkingKey = info.questionsList.getOrNull(bindingAdapterPosition) ?: return
                    val value = viewEdit.value
                    info.valuesMap[linkingKey] = value
                }
            }
        }

        init { viewEdit.addTextChangedListener(textWatcher) }

        override fun update(position: Int) {
            val linkingKey = info.questionsList.getOrNull(position) ?: return
            viewEdit.setTitle(linkingKey.getDescription(viewEdit.context, info.childName))
            // A missing answer shows as an empty field, and typed answers are stored as String.
            val value = (info.valuesMap[linkingKey] as String?).orEmpty()
            viewEdit.update(value)
        }

    }

    inner class CrnInputHolder(view: View) : BaseViewHolder(view) {

        private val txtTitle: TextView = view.findViewById(R.id.txt_label)
        private val viewCrn: ViewCrnInput = view.findViewById(R.id.crn_input)

        override fun update(position: Int) {
            val linkingKey = info.questionsList.getOrNull(position) ?: return
            // When there is no entry, the method returns before setting the title, so the row
            // keeps its previous texts.
            val value = (info.valuesMap[linkingKey] as LinkingCrnInfo?) ?: return
            txtTitle.text = linkingKey.getDescription(txtTitle.context, info.childName)
            viewCrn.setInfo(value)
        }

    }

    companion object{
        /**
         * These view-type ids are assigned by buildIndexes and switched on in onCreateViewHolder,
         * so they must stay distinct.
         */
        private const val TYPE_DEFAULT_INPUT = 1
        private const val TYPE_DATE_INPUT = 2
        private const val TYPE_CRN_INPUT = 3
    }

    init {
        // This runs after info is set from the constructor, so rows and CRN entries exist before
        // the first bind.
        buildIndexes()
    }
}
