package com.quatavia.utils

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import java.lang.ref.WeakReference

class MoneyTextWatcher(editText: EditText) : TextWatcher {
    /**
     * Held weakly so the watcher does not keep the view alive; every callback returns early once
     * the view is gone.
     */
    private val editTextWeakReference: WeakReference<EditText> = WeakReference(editText)

    // Keeps the cursor at the end of the current text
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        val editText = editTextWeakReference.get() ?: return
        val str = s.toString()
        if (s.isEmpty()) {
            return
        }
        editText.setSelection(str.length)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
    }

    // Callback where we have to perform formatting
    override fun afterTextChanged(editable: Editable) {
        val editText = editTextWeakReference.get() ?: return
        val str = editable.toString()
        if (str.isEmpty()) {
            return
        }

        // Detached while the text is replaced. Otherwise setText would call afterTextChanged again
        // and recurse.
        editText.removeTextChangedListener(this)
        val formattedText = StringUtilsHH.toMoneyString(str)
        editText.setText(formattedText)

        // Keeping the cursor always to the right
        editText.setSelection(formattedText.length)
        editText.addTextChangedListener(this)
    }
}
