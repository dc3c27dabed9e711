/*
 * Binds a legal section row from a `MyAccLegalInfo` that a subclass looks up by position. The row
 * shows its title and two newline-joined columns, built from every item's update and agreed dates.
 * Title taps are passed to the subclass with the position at tap time.
 */
package com.quatavia.adapter.myaccount

import android.view.View
import android.widget.TextView

import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyAccLegalInfo
import com.quatavia.models.MyAccLegalItem
import com.quatavia.utils.StringUtilsHH

abstract class MyAccLegalItemViewHolder(view: View) : BaseViewHolder(view) {

    abstract fun getItem(position: Int): MyAccLegalInfo?
    abstract fun onTitleClicked(position: Int)

    private val txtUpdated = view.findViewById<TextView>(R.id.txt_updated)
    private val txtAgreed = view.findViewById<TextView>(R.id.txt_agreed)
    private val labelSectionTitle = view.findViewById<TextView>(R.id.label_section_title)

    init {
        labelSectionTitle.setOnClickListener {
            onTitleClicked(bindingAdapterPosition)
        }
    }

    /**
     * If the subclass returns null, the views keep whatever they showed before.
     */
    override fun update(position: Int) {
        val item = getItem(position)
        if (item != null) {
            update(item)
        }
    }

    fun update(info: MyAccLegalInfo) {
        labelSectionTitle.setText(info.titleRes)
        txtUpdated.text = buildUpdatedText(info.items)
        txtAgreed.text = buildAgreedText(info.items)
    }

    /**
     * Folds from an empty string, joining each `agreedDate` with a newline through
     * `addStringWithDelimiter`.
     */
    private fun buildAgreedText(info: List<MyAccLegalItem>) = info.fold(
        initial = "",
        operation = { acc, item -> StringUtilsHH.addStringWithDelimiter("\n", acc, item.agreedDate) }
    )

    /**
     * Same fold as the agreed text, but over each item's `updateData`.
     */
    private fun buildUpdatedText(info: List<MyAccLegalItem>) = info.fold(
        initial = "",
        operation = { acc, item -> StringUtilsHH.addStringWithDelimiter("\n", acc, item.updateData) }
    )
}
