package com.quatavia.adapter

import android.widget.EditText

// Sets the text without the focused field keeping focus during the change
fun EditText.updateText(text: String) {
    // A field that had focus gets it back, so the user keeps editing in the same field.
    val currentFocused = hasFocus()

    if (currentFocused) {
        clearFocus()
    }
    // No field is focused during setText, so focus-based text watchers do not copy the new text
    // back into a model.
    setText(text)

    if (currentFocused) {
        requestFocus()
    }
}
