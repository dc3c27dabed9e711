/*
 * A slide-to-confirm control built on a SeekBar with a range of 0..100. While the user drags, the
 * hint fades out and is hidden from 40 onward. Reaching 100 notifies the listener and marks this
 * view disabled until reset is called. Releasing the thumb always snaps progress back to 0.
 * Tapping the validation-block button, whose visibility updateValidationBlock sets, asks the
 * listener to showValidateMessage.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import com.quatavia.databinding.ViewSlideToProceedBinding
import com.quatavia.helpers.CommonHelper
import java.lang.ref.WeakReference

class ViewSlideToProceed : FrameLayout {

    interface Listener {
        fun onMaxProgressReached()
        fun showValidateMessage()
    }

    companion object {
        const val MAX_PROGRESS = 100
        const val HINT_FADE_OUT_PROGRESS = 40
    }

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Last progress value seen from the user; it lets repeated callbacks at the same value be
     * ignored.
     */
    private var lastUserProgress = 0
    private var weakListener: WeakReference<Listener>? = null

    private val seekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
            // Progress set from code arrives with fromUser false and is ignored here, which is why
            // resetProgress updates the hint itself.
            if (fromUser) {
                updateHintAlpha(progress)
                // Without this check, a repeated callback at 100 would notify the listener again.
                if (lastUserProgress != progress) {
                    lastUserProgress = progress
                    if (progress == MAX_PROGRESS) {
                        onMaxProgressReached()
                    }
                }
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar?) {
        }

        // Returns the thumb to 0 whether or not the maximum was reached.
        override fun onStopTrackingTouch(seekBar: SeekBar?) {
            onScrollStopped()
        }

    }

    private val binding = ViewSlideToProceedBinding.inflate(LayoutInflater.from(context), this)

    init {
        binding.seekBarProceed.apply {
            setOnSeekBarChangeListener(seekBarChangeListener)
            max = MAX_PROGRESS
        }
        binding.btnValidationBlock.setOnClickListener {
            weakListener?.get()?.showValidateMessage()
        }
    }

    fun updateHintAlpha(progress: Int) {

        if (progress >= HINT_FADE_OUT_PROGRESS) {
            binding.txtHint.visibility = View.GONE
        } else {
            binding.txtHint.visibility = View.VISIBLE
            // Linear fade, for example 20 gives 1 - 20/40 = 0.5. Without toFloat, integer division
            // would give 0 below 40 and leave alpha at 1.
            binding.txtHint.alpha = 1 - (progress / HINT_FADE_OUT_PROGRESS.toFloat())
        }
    }

    fun onMaxProgressReached() {
        weakListener?.get()?.onMaxProgressReached()
        isEnabled = false
    }

    fun onScrollStopped() {
        resetProgress()
    }

    fun resetProgress() {
        binding.seekBarProceed.progress = 0
        updateHintAlpha(0)
    }

    fun reset() {
        isEnabled = true
        resetProgress()
    }

    fun setListener(listener: Listener?) {
        // A null listener clears the reference.
        weakListener = listener?.let { WeakReference(listener) }
    }

    fun updateValidationBlock(show: Boolean) {
        CommonHelper.updateViewVisibility(binding.btnValidationBlock, show)
    }
}
