/*
 * Shows a labelled field made of three radio buttons plus an edit field and an error indicator,
 * and keeps the buttons mutually exclusive by hand. The init methods give each button slot a title
 * and a string key, and those keys link clicks and programmatic selection to the buttons. A user
 * click unchecks all three buttons, checks the clicked one, reports its key and position to a
 * weakly held listener, and hides the error indicator. setRadioBtnChecked selects a button by key
 * without notifying the listener. Call an init method before selecting by key, because until then
 * every stored key is null and nothing can match.
 */
package com.quatavia.views

import android.content.Context
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RadioButton
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R
import com.quatavia.adapter.updateText
import com.quatavia.databinding.ViewFieldWithRadioBtnGroupBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

class ViewFieldWithRadioBtnGroup : ConstraintLayout {

    /**
     * Held weakly, so the caller must keep its own strong reference to the listener; once the
     * listener is collected, clicks still check buttons but nothing is reported.
     */
    private var weakRadioBtnChangeListener: WeakReference<RadioBtnCheckChangeListener>? = null

    /**
     * The lambda reads binding only when a click happens, so it is safe that this initializer runs
     * before a constructor assigns binding.
     */
    private val leftButtonClickListener = OnClickListener {
        onRadioButtonClicked(
                binding.radioBtnLeft,
                leftRadioBtnKey,
                RadioBtnPosition.LEFT
        )
    }

    private val centerButtonClickListener = OnClickListener {
        onRadioButtonClicked(
                binding.radioBtnMiddle,
                middleRadioBtnKey,
                RadioBtnPosition.MIDDLE
        )
    }

    private val rightButtonClickListener = OnClickListener {
        onRadioButtonClicked(
                binding.radioBtnRight,
                rightRadioBtnKey,
                RadioBtnPosition.RIGHT
        )
    }

    private val binding: ViewFieldWithRadioBtnGroupBinding

    /**
     * Keys are null until an init method runs, and a slot built from a null model keeps a null
     * key.
     */
    private var leftRadioBtnKey: String? = null
    private var middleRadioBtnKey: String? = null
    private var rightRadioBtnKey: String? = null

    constructor(context: Context) : super(context) {
        val view = LayoutInflater.from(context)
        binding = ViewFieldWithRadioBtnGroupBinding.inflate(view, this)

        binding.radioBtnLeft.setOnClickListener(leftButtonClickListener)
        binding.radioBtnMiddle.setOnClickListener(centerButtonClickListener)
        binding.radioBtnRight.setOnClickListener(rightButtonClickListener)
    }

    constructor(context: Context, attrs: AttributeSet) : super(
            context,
            attrs
    ) {
        val view = LayoutInflater.from(context)
        binding = ViewFieldWithRadioBtnGroupBinding.inflate(view, this)
        binding.radioBtnLeft.setOnClickListener(leftButtonClickListener)
        binding.radioBtnMiddle.setOnClickListener(centerButtonClickListener)
        binding.radioBtnRight.setOnClickListener(rightButtonClickListener)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
            context,
            attrs,
            defStyleAttr
    ) {
        val view = LayoutInflater.from(context)
        binding = ViewFieldWithRadioBtnGroupBinding.inflate(view, this)
        binding.radioBtnLeft.setOnClickListener(leftButtonClickListener)
        binding.radioBtnMiddle.setOnClickListener(centerButtonClickListener)
        binding.radioBtnRight.setOnClickListener(rightButtonClickListener)
    }

    // Uncheck all radio buttons
    private fun uncheckRadioButtons() {
        binding.radioBtnLeft.isChecked = false
        binding.radioBtnMiddle.isChecked = false
        binding.radioBtnRight.isChecked = false
    }

    /**
     * Clears all three buttons first so that only the clicked one stays checked. If the slot's key
     * is null the button is still checked and the error is hidden, but the listener gets no
     * callback.
     */
    private fun onRadioButtonClicked(
            buttonView: RadioButton,
            key: String?,
            position: RadioBtnPosition
    ) {
        uncheckRadioButtons()
        buttonView.isChecked = true
        key?.let { weakRadioBtnChangeListener?.get()?.onCheckChanged(it, position) }
        // The error is cleared on any user choice, whether or not a callback was sent.
        hideErrorIndicator()
    }

    // Update title
    fun setTitle(@StringRes resId: Int) {
        binding.txtLabel.setText(resId)
    }

    fun setTitle(label: String) {
        binding.txtLabel.text = label
    }

    private fun setTitlesForRadioButtons(left: String?, center: String?, right: String?) {
        ViewsUtils.setTextOrHide(binding.radioBtnLeft, left)
        ViewsUtils.setTextOrHide(binding.radioBtnMiddle, center)
        ViewsUtils.setTextOrHide(binding.radioBtnRight, right)
    }

    /**
     * A null model passes a null title and stores a null key for that slot; initParentAccessView
     * does this for the right slot.
     */
    private fun setTitleAndKeysForRadioButtons(
            leftBtnValue: RadioBtnModel?,
            centerBtnValue: RadioBtnModel?,
            rightBtnValue: RadioBtnModel?
    ) {
        setTitlesForRadioButtons(
                left = leftBtnValue?.title,
                center = centerBtnValue?.title,
                right = rightBtnValue?.title
        )

        this.leftRadioBtnKey = leftBtnValue?.key
        this.middleRadioBtnKey = centerBtnValue?.key
        this.rightRadioBtnKey = rightBtnValue?.key
    }

    fun initParentAccessView() {
        setTitleAndKeysForRadioButtons(
                leftBtnValue = RadioBtnModel(
                        KEY_FULL,
                        context.getString(R.string.profile_full_value)
                ),
                centerBtnValue = RadioBtnModel(
                        KEY_LIMITED,
                        context.getString(R.string.profile_limited_value)
                ),
                rightBtnValue = null
        )
    }

    /**
     * For example, after this call, key "both" maps to the right button, "parent_1" to the left
     * and "parent_2" to the middle.
     */
    fun initLegalCustodyView(parent1Label: String, parent2Label: String) {
        setTitleAndKeysForRadioButtons(
                leftBtnValue = RadioBtnModel(KEY_PARENT_1, parent1Label),
                centerBtnValue = RadioBtnModel(KEY_PARENT_2, parent2Label),
                rightBtnValue = RadioBtnModel(KEY_BOTH_PARENTS, context.getString(R.string.both))
        )
    }

    fun hideEditText() {
        binding.editField.visibility = View.GONE
    }

    /**
     * Unlike setTextForEditAndUpdateState, this makes the edit field visible again after
     * hideEditText.
     */
    fun setTextForEdit(text: String) {
        binding.editField.updateText(text)
        binding.editField.visibility = View.VISIBLE
    }

    fun setTextForEditAndUpdateState(text: String, isInvalid: Boolean) {
        binding.editField.updateTextAndStatus(text, isInvalid)
    }

    // Check the radio button whose key matches
    private fun setRadioBtnChecked(key: String?) {
        // Keys are compared from left to right and the first match wins. A null key or an
        // unmatched key leaves all three buttons unchecked. For example, "both" after
        // initParentAccessView matches no slot.
        uncheckRadioButtons()
        if (key == null) return
        if (key == leftRadioBtnKey) binding.radioBtnLeft.isChecked = true
        else if (key == middleRadioBtnKey) binding.radioBtnMiddle.isChecked = true
        else if (key == rightRadioBtnKey) binding.radioBtnRight.isChecked = true
    }

    /**
     * This is the public entry for programmatic selection and does not call the change listener.
     * isInvalid decides whether btnError is shown through CommonHelper.
     */
    fun setRadioBtnChecked(key: String?, isInvalid: Boolean) {
        setRadioBtnChecked(key)
        CommonHelper.updateViewVisibility(binding.btnError, isInvalid)
    }

    private fun hideErrorIndicator() {
        binding.btnError.visibility = View.GONE
    }

    fun setOnCheckChangeListener(listener: RadioBtnCheckChangeListener) {
        weakRadioBtnChangeListener = WeakReference(listener)
    }

    fun addTextChangedListener(textChangeWatcher: TextWatcher) {
        binding.editField.addTextChangedListener(textChangeWatcher)
    }

    fun isEditFocused(): Boolean {
        return binding.editField.isFocused
    }

    fun getEditTextValue(): String {
        return binding.editField.text.toString()
    }

    interface RadioBtnCheckChangeListener {
        fun onCheckChanged(key: String, position: RadioBtnPosition)
    }

    /**
     * title may be null, while key is required, so every slot built from a model can be matched
     * and reported.
     */
    data class RadioBtnModel(
            val key: String,
            val title: String?
    )

    enum class RadioBtnPosition {
        LEFT, MIDDLE, RIGHT
    }

    /**
     * These are the key values passed to onCheckChanged and accepted by setRadioBtnChecked for the
     * two built-in setups.
     */
    companion object {
        const val KEY_FULL = "full"
        const val KEY_LIMITED = "limited"

        const val KEY_PARENT_1 = "parent_1"
        const val KEY_PARENT_2 = "parent_2"
        const val KEY_BOTH_PARENTS = "both"
    }
}
