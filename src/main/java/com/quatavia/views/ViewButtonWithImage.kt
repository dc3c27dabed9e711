/*
 * Compound button made of a text and an icon, both read from the ButtonWithIconView attributes
 * given in XML and set once at construction; the binding is public, so callers can change either
 * one later.
 */
package com.quatavia.views

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.quatavia.R
import com.quatavia.databinding.ViewButtonWithImageBinding

class ViewButtonWithImage @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val binding: ViewButtonWithImageBinding

    init {
        this.binding = ViewButtonWithImageBinding.inflate(LayoutInflater.from(context), this)

        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(
                attrs,
                R.styleable.ButtonWithIconView, 0, 0
            )
            updateAttributes(
                typedArray
            )
            // Recycled right after reading; the TypedArray must not be used after this point.
            typedArray.recycle()
        }


        // Runs after the super constructor has applied the XML attributes, so it replaces any
        // background given in XML.
        setBackgroundResource(R.drawable.bg_transparent_rounded_rect)
    }

    // Indices into R.styleable.ButtonWithIconView: 0 is the text, 1 the icon
    private fun updateAttributes(
        typedArray: TypedArray
    ) {
        val icon = typedArray.getResourceId(
            1,
            0
        )

        val text = typedArray.getText(
            0
        )

        binding.text.setText(text)
        binding.icon.setImageResource(icon)
    }
}
