/*
 * Shows an agree toggle with an optional note for an AdditionalNeedsInfo supplied by the subclass.
 * Tapping the toggle writes status into info and re-renders. The note field is visible only while
 * status is true, and its typed text is copied into info.note.
 */
package com.quatavia.adapter.bookme

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton

import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.AdditionalNeedsInfo

abstract class BmConfirmAdditionalNeedsHolder(view: View) : BaseViewHolder(view) {

    private val imgStatus: ImageButton = view.findViewById(R.id.img_agreed_status)
    private val editAdditionalNote: EditText = view.findViewById(R.id.edit_additional_notes)

    /**
     * Only focused edits are copied, so text set while the field is unfocused does not loop back
     * into info.
     */
    private val textChangeWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            val info = info
            if (editAdditionalNote.isFocused) {
                info.note = editAdditionalNote.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }
    }

    init {
        // For example, status true with note "x": a tap sets status to false and clears note to
        // "", then update hides and empties the field.
        imgStatus.setOnClickListener {
            imgStatus.isSelected = !imgStatus.isSelected
            info.apply {
                status = imgStatus.isSelected
                if (!status) {
                    note = ""
                }
            }
            update(info)
        }

        editAdditionalNote.addTextChangedListener(textChangeWatcher)
    }

    abstract val info: AdditionalNeedsInfo

    /**
     * position is ignored; the holder always renders its own info.
     */
    override fun update(position: Int) {
        update(info)
    }

    fun update(info: AdditionalNeedsInfo) {
        imgStatus.isSelected = info.status
        editAdditionalNote.visibility = View.GONE
        if (info.status) {
            editAdditionalNote.visibility = View.VISIBLE
        }
        editAdditionalNote.updateText(info.note)
    }
}
