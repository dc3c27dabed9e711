/*
 * Shows a language spinner, a free-text edit field and a remove icon as one row. Spinner
 * selections and remove clicks go to a weakly held LanguagePickerListener. Every selection also
 * re-checks whether the edit field is shown, which happens only for keys that
 * LanguageMap.isOtherKey accepts. update pushes a MyIdLanguageInfo into the widgets, and
 * editValue, isEditFocused and addTextChangedListener expose the edit field to the caller.
 */
package com.quatavia.views

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.databinding.ViewLanguageSelectorBinding
import com.quatavia.models.MyIdLanguageInfo
import com.quatavia.singleton.maps.LanguageMap
import com.quatavia.views.spinners.BaseKeyValueMapSpinner
import java.lang.ref.WeakReference

class ViewLanguagePicker : ConstraintLayout {

    interface LanguagePickerListener {
        fun onRemoveClicked()
        fun onLanguageSelected(key: String)
    }

    private val binding: ViewLanguageSelectorBinding
    private var weakListener: WeakReference<LanguagePickerListener>? = null

    /**
     * The listener is told about the new key before the edit field's visibility changes, so during
     * onLanguageSelected the field may still be in its old state.
     */
    private val spinnerChangeListener = object : BaseKeyValueMapSpinner.SelectorListener {
        override fun onSelect(key: String) {
            weakListener?.get()?.onLanguageSelected(key)
            updateEditFieldVisibility(key)
        }
    }

    /**
     * Each constructor repeats the same inflation and wiring because binding is a val assigned in
     * constructor bodies rather than in an init block.
     */
    constructor(context: Context) : super(context) {
        binding = ViewLanguageSelectorBinding.inflate(LayoutInflater.from(context), this)
        binding.spinnerLanguage.setListener(spinnerChangeListener)
        binding.imgRemove.setOnClickListener { weakListener?.get()?.onRemoveClicked() }
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewLanguageSelectorBinding.inflate(LayoutInflater.from(context), this)
        binding.spinnerLanguage.setListener(spinnerChangeListener)
        binding.imgRemove.setOnClickListener { weakListener?.get()?.onRemoveClicked() }
    }
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) :
            super(context, attrs, defStyleAttr) {
        binding = ViewLanguageSelectorBinding.inflate(LayoutInflater.from(context), this)
        binding.spinnerLanguage.setListener(spinnerChangeListener)
        binding.imgRemove.setOnClickListener { weakListener?.get()?.onRemoveClicked() }
    }

    fun setListener(listener: LanguagePickerListener) {
        weakListener = WeakReference(listener)
    }

    fun hideAction() {
        binding.imgRemove.visibility = View.GONE
    }

    /**
     * The spinner is marked invalid only when isInvalid is true and the language is blank; with a
     * non-blank language it stays valid even if isInvalid is true. The comment field receives
     * isInvalid unchanged.
     */
    fun update(info: MyIdLanguageInfo, isInvalid: Boolean = false) {
        binding.spinnerLanguage.setValueAndUpdateState(info.language, isInvalid
                && info.language.isBlank())
        binding.editField.updateTextAndStatusIfEmpty(info.comment, isInvalid)
        updateEditFieldVisibility(info.language)
    }

    /**
     * This is called both from update and from each spinner selection. GONE is used rather than
     * INVISIBLE, so the hidden field takes no space in the layout.
     */
    fun updateEditFieldVisibility(key: String) {
        if (LanguageMap.isOtherKey(key)) binding.editField.visibility = View.VISIBLE
        else binding.editField.visibility = View.GONE
    }

    /**
     * The text is read from the edit field at call time, so it reflects what the user typed even
     * if update has not been called since.
     */
    val editValue: String get() = this.binding.editField.text.toString()
    val isEditFocused: Boolean get() = binding.editField.isFocused

    fun addTextChangedListener(textChangeWatcher: TextWatcher) =
            binding.editField.addTextChangedListener(textChangeWatcher)
}
