/*
 * Lets the user type a ten-character code one character per cell, and keeps each cell in step with
 * the LinkingCrnInfo passed to setInfo. All ten EditTexts share one TextWatcher. Each edit runs
 * onTextChanged, which finds the focused cell, reduces its text to a single character and writes
 * that to crnInfo and back to the cell. It then moves focus to the next cell, or hides the
 * keyboard after the last one. setInfo has to be called first: without it, every edit clears the
 * cell.
 */
package com.quatavia.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.adapter.updateText
import com.quatavia.databinding.ViewCrnInputBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.models.LinkingCrnInfo

class ViewCrnInput : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Stays null until setInfo. While it is null, findNewValue returns "", so typing only empties
     * the focused cell.
     */
    private var crnInfo: LinkingCrnInfo? = null

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable?) {
            onTextChanged()
        }
    }

    private val binding: ViewCrnInputBinding = ViewCrnInputBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * The position in this list is the index used with crnInfo, so editDigit3 maps to
     * digitsInfo[3] and setValue(3, ...).
     */
    private val editInputsList = with(binding) {
        listOf(
            editDigit0, editDigit1, editDigit2, editDigit3, editDigit4, editDigit5,
            editDigit6, editDigit7, editDigit8, editDigit9
        )
    }

    init {
        editInputsList.forEach { it.addTextChangedListener(textWatcher) }
    }

    fun onTextChanged() {
        // Returns -1 when no cell has focus, and getOrNull then ends the call, so changes to
        // unfocused cells are not processed.
        val focusFieldIndex = findFocusedEditIndex()
        val editField = editInputsList.getOrNull(focusFieldIndex) ?: return

        // Remove the listener before making the change, so we don't update it in return when propagating the text change.
        editField.removeTextChangedListener(textWatcher)

        val newValue = findNewValue(focusFieldIndex, editField)
        crnInfo?.setValue(focusFieldIndex, newValue)
        editField.setText(newValue)

        // A blank value means the character was deleted, so focus stays on this cell.
        if (newValue.isNotBlank()) {
            jumpToNextEditField(focusFieldIndex, editField)
        }
        // Added back only after setText and the focus move, so the view's own change is not
        // processed a second time.
        editField.addTextChangedListener(textWatcher)
    }

    fun setInfo(info: LinkingCrnInfo) {
        this.crnInfo = info
        info.digitsInfo.forEachIndexed { index, charsequence ->
            editInputsList.getOrNull(index)?.updateText(charsequence)
        }
    }

    private fun jumpToNextEditField(focusedFieldIndex: Int, editField: EditText) {
        editField.clearFocus()
        // On the last cell (index 9), getOrNull(10) is null, so the keyboard is hidden instead.
        editInputsList.getOrNull(focusedFieldIndex + 1)?.requestFocus() ?: CommonHelper.hideKeyboardFrom(context, this)
    }

    private fun findNewValue(focusedFieldIndex: Int, editField: EditText): String {
        val previousValue = crnInfo?.digitsInfo?.getOrNull(focusedFieldIndex) ?: return ""
        val currentEditText = editField.text.toString()
        // Unchanged text is kept, one character or an empty cell is taken as is, and only longer
        // text, such as "37" after a stored "3", goes to findDifference.
        return if (currentEditText == previousValue) previousValue
        else if (currentEditText.length <= 1) currentEditText
        else findDifference(previousValue, currentEditText)
    }

    private fun findDifference(previousValue: String, currentEditText: String): String {
        return if (previousValue.isBlank()) {
            currentEditText.firstOrNull()?.toString().orEmpty()
        } else {
            // Example: stored "3", text "73" gives diff "7". With text "33", both "3"s are
            // removed, diff is empty, and the first character "3" is kept.
            val diff = currentEditText.replace(previousValue, "")
            if (diff.isEmpty()) {
                currentEditText.firstOrNull()?.toString().orEmpty()
            } else {
                diff.firstOrNull()?.toString().orEmpty()
            }
        }
    }

    private fun findFocusedEditIndex(): Int {
        return editInputsList.indexOfFirst { it.isFocused }
    }
}
