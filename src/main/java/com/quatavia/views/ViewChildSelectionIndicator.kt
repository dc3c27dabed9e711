/*
 * Shows the selected child's short name and avatar, hides itself when no child is given, and can
 * show a marker that the selection can be opened. A tap on the background reaches the weakly held
 * OpenSelectionListener only while selectionEnabled is true and the listener is still alive. The
 * two-argument update sets the content first and the mode second.
 */
package com.quatavia.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.quatavia.R
import com.quatavia.databinding.ViewChildSelectionIndicatorBinding
import com.quatavia.models.FamilyMemberModel
import com.quatavia.utils.ViewsUtils
import java.lang.ref.WeakReference

class ViewChildSelectionIndicator : ConstraintLayout {

    private val binding: ViewChildSelectionIndicatorBinding
    private var childSelectionOpenListener: WeakReference<OpenSelectionListener?>? = null
    /**
     * Public, so it can be set directly, but then the indicator icon is not updated;
     * enableSelectionMode and disableSelectionMode keep the flag and the icon in step.
     */
    var selectionEnabled = false


    constructor(context: Context) : super(context) {
        binding = ViewChildSelectionIndicatorBinding.inflate(LayoutInflater.from(context), this,true)

        binding.backgroundSelection.setOnClickListener {
            val listener = childSelectionOpenListener?.get()

            // Both checks run at tap time, so turning selection off later blocks taps without
            // removing this handler.
            if (selectionEnabled && listener != null) {
                listener.openChildSelection()
            }
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewChildSelectionIndicatorBinding.inflate(LayoutInflater.from(context), this,true)

        binding.backgroundSelection.setOnClickListener {
            val listener = childSelectionOpenListener?.get()

            if (selectionEnabled && listener != null) {
                listener.openChildSelection()
            }
        }
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int
    ) : super(context, attrs, defStyleAttr) {

        binding = ViewChildSelectionIndicatorBinding.inflate(LayoutInflater.from(context), this,true)

        binding.backgroundSelection.setOnClickListener {
            val listener = childSelectionOpenListener?.get()

            if (selectionEnabled && listener != null) {
                listener.openChildSelection()
            }
        }
    }

    fun setListener(openListener: OpenSelectionListener) {
        childSelectionOpenListener = WeakReference(openListener)
    }

    /**
     * Content first, then mode: with a null child the view becomes invisible, but the selection
     * mode is still applied for the next update.
     */
    fun update(selectedChild: FamilyMemberModel?, enableSelection: Boolean) {
        update(selectedChild)
        if (enableSelection) {
            enableSelectionMode()
        } else {
            disableSelectionMode()
        }
    }

    fun update(selectedChild: FamilyMemberModel?) {
        // INVISIBLE rather than GONE, so the view keeps its space in the parent layout.
        if (selectedChild == null) {
            hideItself()
        } else {
            binding.txtTitle.text = selectedChild.shortName
            showItself()
            ViewsUtils.setAvatar(
                selectedChild.age,
                selectedChild.gender,
                selectedChild.imageUrl,
                binding.imgChildAvatar
            )
        }
    }

    private fun hideItself() {
        visibility = View.INVISIBLE
    }

    private fun showItself() {
        visibility = View.VISIBLE
    }

    fun enableSelectionMode() {
        selectionEnabled = true
        binding.imgSelectionAvailableIndicator.visibility = View.VISIBLE
    }

    fun disableSelectionMode() {
        binding.imgSelectionAvailableIndicator.visibility = View.GONE
        selectionEnabled = false
    }

    /**
     * Recolors the text and the indicator for a light background; no method here restores the
     * earlier colors, so the change lasts for the life of the view.
     */
    fun whiteBackgroundMode() {
        binding.txtTitle.setTextColor(Color.BLACK)
        binding.imgSelectionAvailableIndicator.setColorFilter(
                ContextCompat.getColor(
                    context,
                    R.color.hh_grey2
                )
        )
    }

    /**
     * Declared as a fun interface so a lambda can be passed to setListener.
     */
    fun interface OpenSelectionListener {
        fun openChildSelection()
    }
}
