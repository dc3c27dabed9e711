/*
 * A video view whose playback is driven by a ViewPlayerControls bar, with a loading indicator and
 * toast reporting of errors. playVideo resets the state, attaches the prepare and completion
 * listeners and sets the item's URI. When preparation finishes, the player seeks to the item's
 * saved position and starts only if activateView was called. While playing, a one-second timer
 * writes the player position back into the current item and the controls, so pausing, seeking and
 * later resumes all continue from item.position. releasePlayer, also run on detach or on a player
 * error, stops the timer and marks the view released, so reInit can reload the same item.
 */
package com.quatavia.views

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.quatavia.R
import com.quatavia.base.ToastListener
import com.quatavia.databinding.ViewPlayerWithControlsBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.VideoPlayerHelper
import com.quatavia.models.DefaultGalleryItem
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class ViewPlayerWithControls : FrameLayout {
    private val binding: ViewPlayerWithControlsBinding
    /**
     * The running one-second progress timer; it is cleared before each new timer starts and
     * whenever playback stops.
     */
    private var playDisposable: Disposable? = null
    private var currentItem: DefaultGalleryItem? = null
    private var weakToastListener: WeakReference<ToastListener>? = null
    /**
     * Set only in the prepare listener; until then resumePlayer does nothing.
     */
    private var videoLoaded: Boolean = false
    /**
     * Together with videoLoaded, it tells reInit that the item was dropped by releasePlayer and
     * should be loaded again.
     */
    private var released: Boolean = false
    /**
     * Decides whether a prepared video starts at once or waits in pause mode.
     */
    private var isViewActive: Boolean = false

    constructor(context: Context) : super(context) {
        binding = ViewPlayerWithControlsBinding.inflate(LayoutInflater.from(context), this)
        initVideoPlayer()
        initPlayerControls()
    }

    constructor(context: Context, attrs: AttributeSet): super(context, attrs) {
        binding = ViewPlayerWithControlsBinding.inflate(LayoutInflater.from(context), this)
        initVideoPlayer()
        initPlayerControls()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = ViewPlayerWithControlsBinding.inflate(LayoutInflater.from(context), this)
        initVideoPlayer()
        initPlayerControls()
    }

    /**
     * Releases the player before the view leaves the window, stopping the timer so its ticks no
     * longer touch this view.
     */
    override fun onDetachedFromWindow() {
        releasePlayer()
        super.onDetachedFromWindow()
    }

    private fun clearPlayDisposable() {
        CommonHelper.unsubscribeDisposable(playDisposable)
    }

    fun setToastListener(listener: ToastListener?) {
        weakToastListener = if (listener != null) {
            WeakReference(listener)
        } else {
            null
        }
    }

    private fun initVideoPlayer() {
        // Returning true tells the player the error was handled here, after loading is hidden, the
        // player is released and a toast is shown.
        binding.videoPlayer.setOnErrorListener { _, what, extra ->
            onPlayerError(what, extra)
            true
        }
    }

    private fun onPlayerError(what: Int, extra: Int) {
        Log.e(LOG_TAG, "PLAYER ERROR $what $extra")
        binding.loadingProgress.visibility = View.GONE
        releasePlayer()
        weakToastListener?.get()?.showToast(R.string.error_failed_to_show_video)
    }

    private fun initPlayerControls() {
        binding.playerControls.setListener(controlsListener)
    }

    fun activateView() {
        isViewActive = true
    }

    fun deactivateView() {
        isViewActive = false
    }

    /**
     * Its initializer runs before any constructor body, so it is ready when initPlayerControls
     * registers it.
     */
    private val controlsListener = object : ViewPlayerControls.PlayerControlsListener {
        override fun resume() {
            this@ViewPlayerWithControls.resumePlayer()
        }

        override fun pause() {
            this@ViewPlayerWithControls.pausePlayer()
        }

        override fun seekTo(progress: Int) {
            // Saving the position in the item means a later startPlaying or reload seeks back to
            // where the user dragged.
            currentItem?.position = progress
            binding.videoPlayer.seekTo(progress)
            binding.playerControls.updateProgress(progress)
        }
    }

    fun pausePlayer() {
        // Read before pausing so the next startPlaying resumes from this point.
        currentItem?.position = binding.videoPlayer.currentPosition
        binding.playerControls.setPauseMode()
        if (binding.videoPlayer.isPlaying) {
            binding.videoPlayer.pause()
        }
        stopTimer()
    }

    fun resumePlayer() {
        if (!videoLoaded) {
            return
        }
        try {
            startPlaying()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startPlaying() {
        val seekFrom: Int = currentItem?.position ?: 0
        binding.playerControls.setPlayMode()
        // Seeking and starting happen only when the player is not already playing, so a repeated
        // resume does not jump back to the saved position; the timer restarts either way.
        if (!binding.videoPlayer.isPlaying) {
            binding.videoPlayer.seekTo(seekFrom)
            binding.videoPlayer.start()
        }
        startTimer()
    }

    private fun startTimer() {
        clearPlayDisposable()
        // Each tick on the main thread copies the player position into the item and the controls;
        // for example, 3 s after start the bar moves to the player's position at that moment.
        playDisposable = Observable
            .interval(1, TimeUnit.SECONDS)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ _ ->
                currentItem?.position = binding.videoPlayer.currentPosition
                binding.playerControls.updateProgress(currentItem?.position ?: 0)
            }, { e -> Log.w(LOG_TAG, e) })
    }

    private fun stopTimer() {
        clearPlayDisposable()
    }

    private fun showPlayer() {
        binding.videoPlayer.visibility = View.VISIBLE
    }

    private fun hidePlayer() {
        binding.videoPlayer.visibility = View.GONE
    }

    private fun showLoading() {
        binding.loadingProgress.visibility = View.VISIBLE
        binding.playerControls.visibility = View.GONE
    }

    private fun hideLoading() {
        binding.loadingProgress.visibility = View.GONE
        binding.playerControls.visibility = View.VISIBLE
    }

    /**
     * Marked synchronized so two calls on the same view do not interleave; released is reset here
     * so reInit will not reload again until the next release.
     */
    @Synchronized
    fun playVideo(item: DefaultGalleryItem) {
        currentItem = item
        videoLoaded = false
        released = false
        VideoPlayerHelper.releasePlayer(binding.videoPlayer)
        hidePlayer()
        showPlayer()
        showLoading()

        binding.videoPlayer.setOnPreparedListener(onPrepareListener)
        binding.videoPlayer.setOnCompletionListener(completionListener)
        try {
            binding.videoPlayer.setVideoURI(Uri.parse(item.url))
        } catch (e: Exception) {
            // A failed URI leaves the loading indicator showing and videoLoaded false, so
            // resumePlayer stays a no-op.
            weakToastListener?.get()?.showToast(context.getString(R.string.error_failed_to_show_video_named, item.caption))
            e.printStackTrace()
        }
    }

    private fun stopPlaying() {
        clearPlayDisposable()
        if (binding.videoPlayer.isPlaying) {
            binding.videoPlayer.pause()
        }
        hidePlayer()
        // No-op listeners keep a late prepare or completion callback from starting playback or
        // resetting the controls after a stop; playVideo attaches the real ones again.
        binding.videoPlayer.setOnCompletionListener { _ -> }
        binding.videoPlayer.setOnPreparedListener { _ -> }
    }

    private val onPrepareListener = MediaPlayer.OnPreparedListener { player ->
        videoLoaded = true
        binding.videoPlayer.seekTo(currentItem?.position ?: 0)
        // The player's duration becomes the seek bar's max, so bar progress and item.position
        // share the player's units.
        binding.playerControls.init(currentItem?.position ?: 0, player.duration)
        if (isViewActive) {
            startPlaying()
        } else {
            binding.playerControls.setPauseMode()
        }
        hideLoading()
    }

    private val completionListener = MediaPlayer.OnCompletionListener { _ ->
        currentItem?.position = 0
        binding.videoPlayer.seekTo(0)
        binding.playerControls.setPauseMode()
        stopTimer()
    }

    fun reInit() {
        // A reload happens only after releasePlayer and before a new prepare; a player that is
        // loaded or was never released is left alone.
        if (!videoLoaded && released) {
            currentItem?.let { playVideo(it) }
        }
    }

    fun releasePlayer() {
        // stopPlaying runs first, while the player still exists, so it can pause it and clear its
        // listeners before it is released.
        stopPlaying()
        videoLoaded = false
        released = true
        VideoPlayerHelper.releasePlayer(binding.videoPlayer)
    }

    companion object {
        private val LOG_TAG = ViewPlayerWithControls::class.java.simpleName
    }
}
