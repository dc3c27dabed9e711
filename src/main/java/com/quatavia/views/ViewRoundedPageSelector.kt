/*
 * Tab selector item: an icon and a label that are always tinted together. Every constructor
 * inflates the layout and applies the grey unselected tint. Callers then set the icon, text and
 * click handler with init, and show selection with setTint or go back to grey with resetColor.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.quatavia.R
import com.quatavia.activities.state.ActivitiesTabs
import com.quatavia.databinding.ViewRoundedPageSelectorBinding

class ViewRoundedPageSelector : LinearLayout {

    constructor(context: Context) : super(context) {
        binding = ViewRoundedPageSelectorBinding.inflate(LayoutInflater.from(context), this, true)
        // unselectedColor is a property initializer, so it is already set when the constructor
        // bodies call resetColor.
        resetColor()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
    ) : super(context, attrs) {
        binding = ViewRoundedPageSelectorBinding.inflate(LayoutInflater.from(context), this, true)
        resetColor()
    }

    constructor(
        context: Context,
        attrs: AttributeSet,
        defStyleAttr: Int,
    ) : super(context, attrs, defStyleAttr) {
        binding = ViewRoundedPageSelectorBinding.inflate(LayoutInflater.from(context), this, true)
        resetColor()
    }

    private val binding: ViewRoundedPageSelectorBinding
    private val unselectedColor = ContextCompat.getColor(context, R.color.hh_grey1)

    /**
     * The tab's text is a string resource id, passed to TextView.setText(Int).
     */
    fun init(tab: ActivitiesTabs, clickListener: OnClickListener) {
        init(tab.iconId, tab.text, clickListener)
    }

    fun init(iconRes: Int, text: Int, clickListener: OnClickListener) {
        binding.imgIcon.setImageResource(iconRes)
        binding.text.setText(text)
        // The listener goes on the inner background view, not on this layout.
        binding.background.setOnClickListener(clickListener)
    }

    fun resetColor() {
        setTint(unselectedColor)
    }

    /**
     * The icon takes the colour through a colour filter and the label through its text colour, so
     * both always match.
     */
    fun setTint(color: Int) {
        binding.imgIcon.setColorFilter(color)
        binding.text.setTextColor(color)
    }
}
