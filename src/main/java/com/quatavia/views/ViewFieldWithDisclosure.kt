/*
 * Shows one label inflated into this layout, set from a string resource, from a CharSequence as
 * is, or from a String through ViewsUtils.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.databinding.ViewFieldWithDisclosureBinding
import com.quatavia.utils.ViewsUtils

class ViewFieldWithDisclosure : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val binding: ViewFieldWithDisclosureBinding =
            ViewFieldWithDisclosureBinding.inflate(LayoutInflater.from(context), this)

    fun setLabel(resId: Int) {
        binding.txtLabel.setText(resId)
    }

    /**
     * Kotlin picks this overload over the CharSequence one for any String argument, so plain
     * strings always go through ViewsUtils rather than straight to setText.
     */
    fun setLabel(resId: String) {
        ViewsUtils.setHtmlString(binding.txtLabel, resId)
    }

    fun setLabel(text: CharSequence) {
        binding.txtLabel.setText(text)
    }
}
