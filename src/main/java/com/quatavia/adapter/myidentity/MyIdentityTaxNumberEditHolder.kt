/*
 * Editable tax number row built on BaseViewHolder rather than the attachment base, so it has no
 * attachment; a status toggle shows or hides one text field. update(position) fetches the
 * MyIdPoiJustText through the subclass's getItem and binds the label, status and text. Typing
 * while focused writes description back, and the status listener stores the checked state before
 * redrawing. Subclasses supply getItem and removePoi.
 */
package com.quatavia.adapter.myidentity

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageButton
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.base.BaseViewHolder
import com.quatavia.models.MyIdPoiJustText
import com.quatavia.views.ViewProfileItemStatus

abstract class MyIdentityTaxNumberEditHolder(view: View): BaseViewHolder(view) {
    private val viewStatus = view.findViewById<ViewProfileItemStatus>(R.id.view_status)
    private val btnRemove = view.findViewById<ImageButton>(R.id.img_remove)
    private val editText = view.findViewById<EditText>(R.id.edit_text)

    private val textChangeWatcher: TextWatcher = object: TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
        override fun afterTextChanged(s: Editable?) {
            // The focus check keeps text set during binding from being copied back into the item;
            // a null item drops the edit.
            if (editText.isFocused) {
                getItem(bindingAdapterPosition)?.description = editText.text.toString()
            }
        }
    }

    abstract fun getItem(position: Int): MyIdPoiJustText?
    abstract fun removePoi()

    private fun updateDetails(item: MyIdPoiJustText) {
        // Only status true shows the field; false and null hide it without clearing its text.
        if (item.status == true) {
            editText.updateText(item.description)
            editText.visibility = View.VISIBLE
        } else {
            editText.visibility = View.GONE
        }
    }

    fun update(item: MyIdPoiJustText) {
        viewStatus.setLabel(item.field.titleRes)
        viewStatus.setStatus(item.status)

        updateDetails(item)
    }

    private val statusListener = View.OnClickListener {
        val item = getItem(bindingAdapterPosition)
        item ?: return@OnClickListener
        getItem(bindingAdapterPosition)?.status = viewStatus.isChecked
        updateDetails(item)
    }


    override fun update(position: Int) {
        val item = getItem(position)
        item ?: return
        update(item)
    }

    init {
        editText.addTextChangedListener(textChangeWatcher)
        viewStatus.setLabelTypeface()
        viewStatus.hideSwitch()
        viewStatus.setSwitchClickListener(statusListener)
        btnRemove.setOnClickListener { removePoi() }
    }
}
