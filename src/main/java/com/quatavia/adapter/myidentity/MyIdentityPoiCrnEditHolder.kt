/*
 * Binds one CRN entry, held in a DataField the subclass supplies instead of one looked up by
 * position, to a required-state text field and an attachment view. Typing while the field has
 * focus writes the text into the entry's description.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.quatavia.R
import com.quatavia.models.MyIdPoi
import com.quatavia.utils.validators.DataField
import com.quatavia.views.EditTextWithRequiredState
import com.quatavia.views.ViewFileAttachmentWithMenu

abstract class MyIdentityPoiCrnEditHolder(view: View) : BasePoiAttachmentItem(view) {
    abstract val item: DataField<MyIdPoi>
    private val editCrn: EditTextWithRequiredState = view.findViewById(R.id.edit_crn)
    private val viewAttachmentEdit: ViewFileAttachmentWithMenu = view.findViewById(R.id.view_attachment)

    private val textChangeWatcher: TextWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable?) {
            if (editCrn.isFocused) {
                item.value.description = editCrn.text.toString()
            }
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    }

    init {
        viewAttachmentEdit.setHint(R.string.upload_supporting_document)
        editCrn.addTextChangedListener(textChangeWatcher)
        viewAttachmentEdit.setListener(attachmentListener)
    }

    /**
     * position is ignored; the holder always binds its own item.
     */
    override fun update(position: Int) {
        update(item)
    }

    override fun getBaseItem(position: Int): MyIdPoi? {
        return item.value
    }

    fun update(item: DataField<MyIdPoi>) {
        viewAttachmentEdit.showComment(item.value.attachment)
        // isInvalid from the DataField is passed with the text so the field can show its required
        // state.
        editCrn.updateTextAndStatus(item.value.description, item.isInvalid)
    }
}
