/*
 * A compact playback bar for a video: a play/pause button, a seek bar and a time label, which send
 * the user's taps and drags through a weakly held PlayerControlsListener. The host first calls
 * init with the duration and start position. It then switches the button with setPlayMode or
 * setPauseMode and pushes the current position through updateProgress. The button's action depends
 * only on the last mode the host set; tapping it does not change that mode by itself.
 */
package com.quatavia.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.SeekBar
import androidx.constraintlayout.widget.ConstraintLayout
import com.quatavia.R
import com.quatavia.databinding.ViewPlayerControlsBinding
import com.quatavia.helpers.StringHelper
import java.lang.ref.WeakReference

class ViewPlayerControls : ConstraintLayout {

    private val binding: ViewPlayerControlsBinding
    /**
     * Held weakly so this view does not keep the listener alive; once it is collected, taps and
     * seeks are silently dropped.
     */
    private var weakListener: WeakReference<PlayerControlsListener>? = null
    private val seekListener: SeekBar.OnSeekBarChangeListener
    /**
     * Stays 0 until init is called, and updateTimeView then shows only the current time.
     */
    private var duration: Int = 0
    /**
     * Written only by setPlayMode and setPauseMode, so the host must call one of them after acting
     * on resume or pause, or the next tap repeats the same request.
     */
    private var isPlaying: Boolean = false

    constructor(context: Context) : super(context) {
        binding = ViewPlayerControlsBinding.inflate(LayoutInflater.from(context), this)
        binding.btnPlayPause.setOnClickListener {
            if (isPlaying) {
                weakListener?.get()?.pause()
            } else {
                weakListener?.get()?.resume()
            }
        }
        seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Skips programmatic changes, so updateProgress setting the bar does not echo back
                // to the listener as a seek.
                if (fromUser) {
                    weakListener?.get()?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        binding.barVideoProgress.setOnSeekBarChangeListener(seekListener)
    }

    /**
     * Repeats the wiring of the one-argument constructor; a change to the button or seek handling
     * must be made in all three constructors.
     */
    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = ViewPlayerControlsBinding.inflate(LayoutInflater.from(context), this)
        binding.btnPlayPause.setOnClickListener {
            if (isPlaying) {
                weakListener?.get()?.pause()
            } else {
                weakListener?.get()?.resume()
            }
        }
        seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    weakListener?.get()?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        binding.barVideoProgress.setOnSeekBarChangeListener(seekListener)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewPlayerControlsBinding.inflate(LayoutInflater.from(context), this)
        binding.btnPlayPause.setOnClickListener {
            if (isPlaying) {
                weakListener?.get()?.pause()
            } else {
                weakListener?.get()?.resume()
            }
        }
        seekListener = object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    weakListener?.get()?.seekTo(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        }
        binding.barVideoProgress.setOnSeekBarChangeListener(seekListener)
    }

    fun setListener(listener: PlayerControlsListener) {
        weakListener = WeakReference(listener)
    }

    /**
     * Makes the seek bar's max equal the duration, so bar progress and seekTo values use the same
     * units as the position values the host passes in. The time label is not refreshed here; it
     * first changes on updateProgress.
     */
    fun init(currentProgress: Int, duration: Int) {
        this.duration = duration
        binding.barVideoProgress.max = duration
        binding.barVideoProgress.progress = currentProgress

    }

    fun setPlayMode() {
        isPlaying = true
        binding.btnPlayPause.setImageResource(R.drawable.ic_pause)
    }

    fun setPauseMode() {
        isPlaying = false
        binding.btnPlayPause.setImageResource(R.drawable.ic_play_arrow)
    }

    fun updateProgress(currentProgress: Int) {
        updateTimeView(currentProgress)
        binding.barVideoProgress.progress = currentProgress
    }

    private fun updateTimeView(currentProgress: Int) {
        // A duration of 0 means init was not called or gave no length, so only the current time is
        // shown; otherwise both times are joined by PLAYER_TIME_FORMAT.
        if (duration == 0) {
            binding.txtProgress.text = StringHelper.stringForTime(currentProgress)
        } else {
            binding.txtProgress.text = String.format(PLAYER_TIME_FORMAT, StringHelper.stringForTime(currentProgress), StringHelper.stringForTime(duration))
        }
    }

    /**
     * Implemented by the owner of the controls; seekTo receives the seek bar's progress in the
     * units set through init.
     */
    interface PlayerControlsListener {
        fun resume()

        fun pause()

        fun seekTo(progress: Int)
    }

    companion object {
        const val PLAYER_TIME_FORMAT = "%s/%s"
    }
}
