/*
 * Shows a labelled contact row with a value text, an icon and a favourite marker. update sets the
 * value and toggles the marker through CommonHelper.updateViewVisibility. setLabel takes a string
 * resource id, and setAsEmail replaces the icon with the email drawable; otherwise the icon is
 * whatever the inflated layout defines.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R
import com.quatavia.databinding.ViewMyWorldDetailsContactItemBinding
import com.quatavia.helpers.CommonHelper

class ViewMyWorldContactItem : ConstraintLayout {
    private val binding: ViewMyWorldDetailsContactItemBinding

    /**
     * Each constructor inflates the layout with this view as root, because binding is a val
     * assigned in constructor bodies.
     */
    constructor(context: Context) : super(context) {
        binding = ViewMyWorldDetailsContactItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewMyWorldDetailsContactItemBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int)
            : super(context, attrs, defStyleAttr) {
        binding = ViewMyWorldDetailsContactItemBinding.inflate(LayoutInflater.from(context), this)
    }

    fun setAsEmail() = binding.imgContactIcon.setImageResource(R.drawable.ic_email_24dp)

    fun update(value: String, isFavorite: Boolean) {
        binding.txtValue.text = value
        CommonHelper.updateViewVisibility(binding.imgFavorite, isFavorite)
    }

    /**
     * resId must be a string resource, since it is passed to TextView.setText(int).
     */
    fun setLabel(resId: Int) = binding.txtLabel.setText(resId)
}
