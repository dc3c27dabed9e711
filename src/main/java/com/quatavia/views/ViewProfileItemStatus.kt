/*
 * A profile row with a title, a status switch, a help/action button and an error marker. Every
 * constructor wires the same two taps: the action button shows helpText as a toast, and the switch
 * restyles itself, drops the required marker and then calls the external listener. In DEFAULT
 * mode, setLabel(String) moves a parenthesised part of the label into helpText and shows the
 * action button. ADD_ITEM mode sets labels as they are and turns the action button into a grey add
 * icon. The required marker is toggled through an isRequiredState flag.
 */
package com.quatavia.views

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spanned
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quatavia.R
import com.quatavia.databinding.ViewItemStatusWithActionBinding
import com.quatavia.models.SingleLineLabel
import com.quatavia.utils.ViewsUtils

class ViewProfileItemStatus : ConstraintLayout {

    /**
     * The three typefaces are loaded from assets for each instance when it is created;
     * setLabelTypeface, setHeavyTypeface and defaultStyle switch the title between them.
     */
    private val boldSpan = Typeface.createFromAsset(this.context.assets, "avenir_medium.ttf")
    private val defaultSpan = Typeface.createFromAsset(this.context.assets, "avenir_book.ttf")
    private val heavySpan = Typeface.createFromAsset(this.context.assets, "avenir_heavy.ttf")

    private val defaultColor = ContextCompat.getColor(this.context, R.color.textColorPrimary)

    /**
     * Set through setSwitchClickListener or setOnClickListener, and called only after the switch
     * has been restyled and the required marker cleared.
     */
    private var externalClickListener: OnClickListener? = null

    private val binding = ViewItemStatusWithActionBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Filled by setLabel(String) from the bracketed text or by setSpannedLabel; a blank value
     * makes the action-button tap show nothing.
     */
    private var helpText: String = ""

    //if a previous state of an item is empty/incomplete, we need to show it as required
    private var isRequiredState: Boolean = false

    /**
     * Only enableAddMode changes the mode, and no method switches it back to DEFAULT.
     */
    enum class WorkingMode {
        DEFAULT,
        ADD_ITEM
    }

    private var mode = WorkingMode.DEFAULT

    /**
     * A tap on the action button shows a long toast only for non-blank helpText. A tap on the
     * switch passes the switch view itself to the external listener.
     */
    constructor(context: Context) : super(context) {
        binding.btnStatusAction.setOnClickListener {
            //show tooltip
            if (helpText.isNotBlank()) {
                Toast.makeText(this.context, helpText, Toast.LENGTH_LONG).show()
            }
        }

        binding.switchStatus.setOnClickListener {
            binding.switchStatus.activeStyle()
            hideRequiredState()
            externalClickListener?.onClick(it)
        }

        mode = WorkingMode.DEFAULT
    }

    fun titleView(): TextView {
        return binding.txtStatusTitle
    }

    fun setLabelTypeface(labelColor: Int) {
        setLabelTypeface()
        binding.txtStatusTitle.setTextColor(labelColor)
    }

    fun setTextColor(labelColor: Int) {
        binding.txtStatusTitle.setTextColor(labelColor)
    }

    /**
     * Bold and heavy styles add top padding to the switch from dimension resources, and
     * defaultStyle sets that padding back to zero.
     */
    fun setLabelTypeface() {
        binding.txtStatusTitle.typeface = boldSpan
        binding.switchStatus.setPadding(
            0,
            context.resources.getDimensionPixelSize(R.dimen.profile_status_view_bold_additional_padding),
            0,
            0
        )
    }

    fun setHeavyTypeface() {
        binding.txtStatusTitle.typeface = heavySpan
        binding.switchStatus.setPadding(
            0,
            context.resources.getDimensionPixelSize(R.dimen.profile_status_view_heavy_additional_padding),
            0,
            0
        )
    }

    fun defaultStyle() {
        binding.txtStatusTitle.typeface = defaultSpan
        binding.txtStatusTitle.setTextColor(defaultColor)
        binding.switchStatus.setPadding(0, 0, 0, 0)
    }

    /**
     * Null is passed straight to the switch; clear() uses it to reset the status.
     */
    fun setStatus(status: Boolean?) {
        binding.switchStatus.setStatus(status)
    }

    fun setStatusAndShow(status: Boolean?) {
        setStatus(status)
        visibility = View.VISIBLE
    }

    fun setStatusAndUpdateState(status: Boolean?, isInvalidState: Boolean) {
        binding.switchStatus.setStatus(status)
        updateState(isInvalidState)
    }

    /**
     * Marks the row as required only when there is no status and the caller says it is invalid;
     * for example, status=false with isInvalidState=true calls updateState(false) and hides the
     * marker.
     */
    fun setStatusAndUpdateStateIfEmpty(status: Boolean?, isInvalidState: Boolean) {
        binding.switchStatus.setStatus(status)
        updateState(status == null && isInvalidState)
    }

    /**
     * These methods are synchronized on the view instance; the flag turns repeated show or hide
     * calls into no-ops.
     */
    @Synchronized
    fun updateState(isInvalidState: Boolean) {
        if (isInvalidState) {
            showAsRequired()
        } else {
            hideRequiredState()
        }
    }

    @Synchronized
    fun showAsRequired() {
        // btnError visibility and isRequiredState must change together, so change the marker only
        // through showAsRequired and hideRequiredState.
        if (isRequiredState) return
        binding.btnError.visibility = View.VISIBLE
        isRequiredState = true
    }

    @Synchronized
    fun hideRequiredState() {
        if (!isRequiredState) return
        binding.btnError.visibility = View.GONE
        isRequiredState = false
    }

    /**
     * Same wiring as the single-argument constructor.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        binding.btnStatusAction.setOnClickListener {
            //show tooltip
            if (helpText.isNotBlank()) {
                Toast.makeText(this.context, helpText, Toast.LENGTH_LONG).show()
            }
        }

        binding.switchStatus.setOnClickListener {
            binding.switchStatus.activeStyle()
            hideRequiredState()
            externalClickListener?.onClick(it)
        }

        mode = WorkingMode.DEFAULT
    }

    /**
     * Same wiring as the single-argument constructor.
     */
    constructor(
        context: Context, attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        binding.btnStatusAction.setOnClickListener {
            //show tooltip
            if (helpText.isNotBlank()) {
                Toast.makeText(this.context, helpText, Toast.LENGTH_LONG).show()
            }
        }

        binding.switchStatus.setOnClickListener {
            binding.switchStatus.activeStyle()
            hideRequiredState()
            externalClickListener?.onClick(it)
        }

        mode = WorkingMode.DEFAULT
    }

    fun setLabel(resId: Int) {

        // In add mode the resource text is set directly; otherwise the string goes through the
        // bracket parsing in setLabel(String).
        if (mode == WorkingMode.ADD_ITEM) {
            binding.txtStatusTitle.setText(resId)
        } else setLabel(context.getString(resId))
    }

    /**
     * Enabling or disabling the row also applies to the switch; disableSwitch and enableSwitch
     * change only the switch.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        binding.switchStatus.isEnabled = enabled
    }

    fun disableSwitch() {
        binding.switchStatus.isEnabled = false
    }

    fun enableSwitch() {
        binding.switchStatus.isEnabled = true
    }

    /**
     * Spanned text is not scanned for brackets. The button shows for any non-empty helpText, but
     * the tap only toasts non-blank text.
     */
    fun setSpannedLabel(spanned: Spanned, helpText: String = "") {
        binding.txtStatusTitle.setText(spanned)
        this.helpText = helpText
        if (helpText.isEmpty()) hideActionButton()
        else showActionButton()
    }

    /**
     * Priority order: spannable, then titleRes, then title; styleId is applied only in the plain
     * title branch.
     */
    fun setLabel(labelInfo: SingleLineLabel) {
        val text: Spanned? = labelInfo.spannable
        if (text != null) {
            setSpannedLabel(text)
        } else {
            val resId = labelInfo.titleRes
            if (resId != null) setLabel(resId)
            else {
                setLabel(labelInfo.title)
                labelInfo.styleId?.let {
                    ViewsUtils.updateStyle(binding.txtStatusTitle, it)
                }
            }
        }
    }


    //is the help text will be in the string, display the action button
    //and show a toast to display with the help details
    fun setLabel(text: String?) {
        // In add mode the text, null included, is set as given and the action button is left as it
        // is.
        if (mode == WorkingMode.ADD_ITEM) {
            binding.txtStatusTitle.text = text
        } else {
            // Null clears the title and hides the button but leaves the old helpText in place.
            if (text == null) {
                clearDescription()
                return
            }
            // Example: "Height (in cm)" gives start=7 and end=13, so helpText is "in cm" and the
            // title is "Height " with a trailing space.
            val start = text.indexOf("(")
            val end = text.lastIndexOf(")")
            // start > 0 means a label that opens with "(" is shown whole, without a button.
            if (start > 0 && end > 0) {
                helpText = text.substring(start + 1, end)
                binding.txtStatusTitle.text = text.substring(0, start)
                showActionButton()
            } else {
                hideActionButton()
                binding.txtStatusTitle.text = text
            }
        }
    }

    /**
     * Sets the text in either mode with no bracket parsing and always hides the button.
     */
    fun setJustLabel(text: String?) {
        binding.txtStatusTitle.text = text
        hideActionButton()
    }

    val isChecked: Boolean
        get() = binding.switchStatus.isChecked

    fun activeStyle() {
        binding.switchStatus.activeStyle()
    }

    private fun clearDescription() {
        hideActionButton()
        binding.txtStatusTitle.text = ""
    }

    fun clear() {
        clearDescription()
        binding.switchStatus.setStatus(null)
    }

    private fun hideActionButton() {
        binding.btnStatusAction.visibility = View.GONE
    }

    private fun showActionButton() {
        binding.btnStatusAction.visibility = View.VISIBLE
    }

    /**
     * The listener goes only to the switch; super is never called, so taps on the rest of the row
     * trigger nothing.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        setSwitchClickListener(l)
    }

    fun setSwitchClickListener(statusClickListener: OnClickListener?) {
        // Passing null removes any earlier listener. It is kept as long as the view lives: callers
        // hand in lambdas that nothing else holds.
        externalClickListener = statusClickListener
    }

    /**
     * Only the icon and tint change, not visibility, and the toast listener stays attached to the
     * button.
     */
    fun enableAddMode() {
        mode = WorkingMode.ADD_ITEM
        binding.btnStatusAction.setImageResource(R.drawable.ic_add_white)
        binding.btnStatusAction.setColorFilter(Color.LTGRAY)
    }

    fun hideSwitch() {
        binding.switchStatus.visibility = View.GONE
    }

    fun showSwitch() {
        binding.switchStatus.visibility = View.VISIBLE
    }

    fun setStyle(styleId: Int) {
        ViewsUtils.updateStyle(binding.txtStatusTitle, styleId)
    }
}
