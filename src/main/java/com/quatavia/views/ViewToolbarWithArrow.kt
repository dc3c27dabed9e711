/*
 * Provides a toolbar with a back arrow and a title. Each constructor inflates the layout into this
 * frame. The short init sets the click handler and the title text. The longer init first resolves
 * and applies colors to the arrow and the title, then calls the short one.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.quatavia.databinding.ViewToolbarJustBackArrowBinding

class ViewToolbarWithArrow : FrameLayout {
    private val binding: ViewToolbarJustBackArrowBinding

    constructor(context: Context) : super(context) {
        binding = ViewToolbarJustBackArrowBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = ViewToolbarJustBackArrowBinding.inflate(LayoutInflater.from(context), this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle) {
        binding = ViewToolbarJustBackArrowBinding.inflate(LayoutInflater.from(context), this)
    }

    /**
     * title is a string resource id, because it is passed to setText(Int), not a literal string.
     */
    fun init(title: Int, onBack: View.OnClickListener) {
        binding.ivBack.setOnClickListener(onBack)
        binding.tvTitle.setText(title)
    }

    /**
     * iconColorId and textColorId are color resource ids resolved against this view's context; a
     * raw ARGB value passed here fails the resource lookup and throws.
     */
    fun init(title: Int, iconColorId: Int, textColorId: Int, onBack: View.OnClickListener) {
        val iconColor = ContextCompat.getColor(context, iconColorId)
        val textColor = ContextCompat.getColor(context, textColorId)
        binding.ivBack.setColorFilter(iconColor)
        binding.tvTitle.setTextColor(textColor)
        init(title, onBack)
    }
}
