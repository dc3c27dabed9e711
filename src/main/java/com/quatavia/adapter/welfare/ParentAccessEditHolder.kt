/*
 * Edits one parent's access arrangement in a list row, as a radio choice plus a free-text comment
 * inside one ViewFieldWithRadioBtnGroup. Both listeners are attached in the constructor. Each
 * looks up the row's ParentInfo through the subclass's getParentInfo when its event fires and
 * writes the access key or the comment text into it. update pushes the label, the comment and the
 * access key, each with its invalid flag, back into the field, so the model and the view are kept
 * in step in both directions.
 */
package com.quatavia.adapter.welfare

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.quatavia.R
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyWelfareInfoModel
import com.quatavia.views.ViewFieldWithRadioBtnGroup

abstract class ParentAccessEditHolder(view: View) : BaseViewHolder(view) {

    private val radioGroupWithComment: ViewFieldWithRadioBtnGroup =
        view.findViewById(R.id.view_custody_radio_group)

    private val textChangeWatcher: TextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val info = getParentInfo(bindingAdapterPosition) ?: return
            // Only text changed while the input has focus is copied into the model, so text that
            // update sets while the field is unfocused does not write back.
            if (radioGroupWithComment.isEditFocused())
                info.comment.value = radioGroupWithComment.getEditTextValue()
        }
    }

    private val parent1Listener: ViewFieldWithRadioBtnGroup.RadioBtnCheckChangeListener =
        object : ViewFieldWithRadioBtnGroup.RadioBtnCheckChangeListener {
            override fun onCheckChanged(
                key: String,
                position: ViewFieldWithRadioBtnGroup.RadioBtnPosition
            ) {
                // As with the comment, a null lookup silently drops the choice.
                val info = getParentInfo(bindingAdapterPosition) ?: return
                info.access.value = key
            }
        }

    init {
        radioGroupWithComment.addTextChangedListener(textChangeWatcher)
        radioGroupWithComment.setOnCheckChangeListener(parent1Listener)
        radioGroupWithComment.initParentAccessView()
    }

    override fun update(position: Int) {
        val info = getParentInfo(position) ?: return
        update(info)
    }

    fun update(info: MyWelfareInfoModel.ParentInfo) {
        radioGroupWithComment.setTitle(
            radioGroupWithComment.context.getString(
                R.string.welfare_template_access_arrangements,
                info.label
            )
        )
        radioGroupWithComment.setTextForEditAndUpdateState(
            info.comment.value,
            info.comment.isInvalid
        )
        radioGroupWithComment.setRadioBtnChecked(
            info.access.value,
            info.access.isInvalid
        )
    }

    abstract fun getParentInfo(position: Int): MyWelfareInfoModel.ParentInfo?
}
