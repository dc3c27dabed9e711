/*
 * Shows a disclaimer screen as a list: one title row built from the current DTO, followed by one
 * checkbox row per condition. `update` wraps each DTO condition with an error flag, and
 * `updateConditions` lays out the title and conditions through `SectionIndex` before refreshing
 * the whole list. Checkbox taps write `accepted` straight into the DTO condition, so that choice
 * survives a rebuild. The error flags live only in the wrappers and are reset on every `update`.
 * `validate` sets those flags for mandatory conditions that are not accepted, and bound rows show
 * a hint for them.
 */
package com.quatavia.adapter.myaccount

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.RecyclerView

import com.quatavia.R
import com.quatavia.adapter.SectionIndex
import com.quatavia.adapter.general.BaseMultiSectionAdapterWithoutParams
import com.quatavia.base.BaseViewHolder
import com.quatavia.helpers.CommonHelper
import com.quatavia.network.dto.DtoDisclaimerServiceCondition
import com.quatavia.network.dto.DtoDisclaimerServicesChildren
import com.quatavia.utils.ViewsUtils
import com.quatavia.utils.parseSoAAsString

class AdapterMyAccDisclaimer(
    var info: DtoDisclaimerServicesChildren
) : BaseMultiSectionAdapterWithoutParams() {

    private val titleIndex = SectionIndex(
        titleItemType = AdapterMyAccDisclaimer.TYPE_SECTION_TITLE,
        titleResId = R.string.profile_my_acc_service_agreements_form_disclaimer_title,
        itemType = AdapterMyAccDisclaimer.TYPE_CONDITION
    )
    /**
     * Null when the DTO has no conditions or an empty list, so the list then holds just the title
     * row.
     */
    private var conditions: List<ExtendedDisclaimerServiceCondition>? = null

    init {
        update()
    }

    fun updateData(newInfo: DtoDisclaimerServicesChildren) {
        info = newInfo
        update()
    }

    /**
     * Rebuilds every wrapper with `isError` false, so calling it after `validate` clears all shown
     * errors; accepted states stay on the DTO objects.
     */
    fun update() {
        val conditions = this.info.conditions
        this.conditions = if (conditions.isNullOrEmpty()) {
            null
        } else {
            conditions.map { ExtendedDisclaimerServiceCondition(it, false) }
        }
        updateConditions()
    }

    /**
     * The value that `index` holds after the section calls becomes `itemsSize`. The whole data set
     * is then reported as changed, not single rows.
     */
    private fun updateConditions() {
        val index = SectionIndex(0)
        if (conditions.isNullOrEmpty()) {
            titleIndex.setWithUpdate(index, sectionMap)
        } else {
            updateIndexes(index, titleIndex, conditions ?: emptyList())
        }
        itemsSize = index.value()

        notifyDataSetChanged()
    }

    /**
     * Used as the default view type, so the title layout is the fallback row type.
     */
    override fun getDefaultItemType(position: Int): Int = TYPE_SECTION_TITLE

    /**
     * Maps the two type constants to their layouts; any other type goes to the base adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_SECTION_TITLE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_acc_service_disclaimer_content,
                    parent, false
                )
                SectionTitleHolder(view, parent.context)
            }
            TYPE_CONDITION -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.list_item_my_acc_service_agreement_condition,
                    parent, false
                )
                ConditionViewHolder(view)
            }
            else -> super.onCreateViewHolder(parent, viewType)
        }
    }

    /**
     * Reads `info` at bind time, so after `updateData` the rebind triggered by
     * `notifyDataSetChanged` shows the new DTO.
     */
    inner class SectionTitleHolder(
        holderView: View,
        val context: Context
    ) : BaseViewHolder(holderView) {

        private val sectionTitle = holderView.findViewById<TextView>(R.id.txt_service_name_title)
        private val sectionSubtitle = holderView.findViewById<TextView>(R.id.txt_disclaimer_form_title)
        private val sectionContent = holderView.findViewById<TextView>(R.id.txt_disclaimer_content)

        override fun update(position: Int) {
            ViewsUtils.setTextOrHide(
                sectionTitle,
                info.name?.parseSoAAsString() ?: ""
            )
            // The subtitle is always shown, unlike title and content; a missing child name is
            // formatted in as an empty string.
            sectionSubtitle.text = context.getString(
                R.string.profile_my_acc_service_agreements_form_disclaimer,
                info.childName?.parseSoAAsString() ?: ""
            )
            ViewsUtils.setTextOrHide(
                sectionContent,
                info.serviceText?.parseSoAAsString() ?: ""
            )
        }
    }

    /**
     * Pairs a DTO condition with a flag that only this adapter uses; the flag decides whether the
     * row's hint group is shown.
     */
    private data class ExtendedDisclaimerServiceCondition(
        val condition: DtoDisclaimerServiceCondition,
        var isError: Boolean = false
    )

    inner class ConditionViewHolder(holderView: View) : BaseViewHolder(holderView) {

        private val checkBox = holderView.findViewById<ImageButton>(R.id.condition_checkbox)
        private val conditionText = holderView.findViewById<TextView>(R.id.txt_condition_value)
        private val hintGroup = holderView.findViewById<Group>(R.id.hint_group)

        init {
            // The selection is toggled before the item is looked up, using
            // `bindingAdapterPosition` at click time. The error is cleared only when the box
            // becomes selected; unchecking again does not bring the hint back.
            checkBox.setOnClickListener {
                checkBox.isSelected = !checkBox.isSelected
                val condition = titleIndex.getItem(bindingAdapterPosition) as?
                        ExtendedDisclaimerServiceCondition ?: return@setOnClickListener
                condition.condition.accepted = checkBox.isSelected
                if (condition.isError && checkBox.isSelected) {
                    condition.isError = false
                    hintGroup.visibility = View.GONE
                }
            }
        }

        override fun update(position: Int) {
            val condition = titleIndex.getItem(position) as? ExtendedDisclaimerServiceCondition ?: return
            conditionText.text = condition.condition.name?.parseSoAAsString()
            // A null `accepted` is shown as unchecked.
            checkBox.isSelected = condition.condition.accepted ?: false
            CommonHelper.updateViewVisibility(hintGroup, condition.isError)
        }
    }

    /**
     * Marks every mandatory condition whose `accepted` is not true, including null. Returns false
     * if at least one was marked. It does not refresh the list itself.
     */
    fun validate(info: DtoDisclaimerServicesChildren): Boolean {
        var hasError = false
        conditions?.forEach { condition ->
            if (condition.condition.isMandatory == true) {
                if (condition.condition.accepted != true) {
                    hasError = true
                    condition.isError = true
                }
            }
        }
        return !hasError
    }

    /**
     * Distinct view type ids that `onCreateViewHolder` switches on and `titleIndex` is built with.
     */
    companion object {
        const val TYPE_SECTION_TITLE = 10
        const val TYPE_CONDITION = 11
    }
}
