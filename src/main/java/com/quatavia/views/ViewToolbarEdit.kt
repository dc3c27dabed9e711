/*
 * Provides a toolbar header with a title, a back button and an optional save button, and reports
 * button clicks to a Listener. Each constructor inflates the layout into this view and wires both
 * buttons. The listener is held only through a WeakReference, so this view does not keep it alive.
 * A click does nothing until setListener is called, or after the listener has been garbage
 * collected.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.databinding.CustomHeaderProfileEditBinding
import com.quatavia.helpers.CommonHelper
import java.lang.ref.WeakReference

class ViewToolbarEdit : ConstraintLayout {
    private val binding: CustomHeaderProfileEditBinding
    /**
     * Public, so callers can also set or clear it directly; a null reference or a cleared one
     * makes both buttons do nothing.
     */
    var weakListener: WeakReference<Listener>? = null

    constructor(context: Context) : super(context) {
        binding = CustomHeaderProfileEditBinding.inflate(LayoutInflater.from(this.context), this, true)
        binding.btnBack.setOnClickListener {
            weakListener?.get()?.onBack()
        }
        binding.btnSave.setOnClickListener {
            weakListener?.get()?.onSave()
        }
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        binding = CustomHeaderProfileEditBinding.inflate(LayoutInflater.from(this.context), this, true)
        binding.btnBack.setOnClickListener {
            weakListener?.get()?.onBack()
        }
        binding.btnSave.setOnClickListener {
            weakListener?.get()?.onSave()
        }
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = CustomHeaderProfileEditBinding.inflate(LayoutInflater.from(this.context), this, true)
        binding.btnBack.setOnClickListener {
            weakListener?.get()?.onBack()
        }
        binding.btnSave.setOnClickListener {
            weakListener?.get()?.onSave()
        }
    }

    fun setListener(listener: Listener) {
        weakListener = WeakReference(listener)
    }

    /**
     * Can be called again to change the title or toggle the save button; the back button is always
     * wired and is not affected here.
     */
    fun initialize(title: String, showSave: Boolean) {
        binding.txtProfileEditToolbarTitle.text = title
        CommonHelper.updateViewVisibility(binding.btnSave, showSave)
    }

    interface Listener {
        fun onBack()
        fun onSave()
    }
}
