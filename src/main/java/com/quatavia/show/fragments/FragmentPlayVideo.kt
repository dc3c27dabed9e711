/*
 * Plays one video file in a VideoView with custom player controls. The arguments carry a
 * FileInfoModel and a start position, which parseBundle reads; refreshAfterBundle and onResume
 * then call playVideo. The prepared listener seeks to the saved position, starts playback and
 * starts a one-second timer that copies the player position into currentProgress and the controls.
 * Pausing from the controls or the lifecycle saves the position and stops the timer, so a later
 * replay or buildRecreateBundle continues from there. Tapping toggles the controls, hiding them
 * also hides the system bars, and a shrinking layout brings the controls back.
 */
package com.quatavia.show.fragments

import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.quatavia.R
import com.quatavia.databinding.FragmentPlayVideoBinding
import com.quatavia.helpers.CommonHelper
import com.quatavia.helpers.VideoPlayerHelper
import com.quatavia.models.FileInfoModel
import com.quatavia.views.ViewPlayerControls

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class FragmentPlayVideo : BaseShowFragment<FragmentPlayVideoBinding>() {

    /////////////////////////////////////////////////////////////////////////////////////////
    // constants.
    /////////////////////////////////////////////////////////////////////////////////////////
    companion object {
        private val LOG_TAG = FragmentPlayVideo::class.java.simpleName

        const val KEY_FILE_INFO = "FileInfoModel"
        const val KEY_CURRENT_PROGRESS = "KeyCurrentProgress"


        /**
         * A null model is stored as is; parseBundle then yields null and refreshAfterBundle
         * navigates back.
         */
        fun buildBundle(fileInfoModel: FileInfoModel?, currentProgress: Int): Bundle {
            val bundle = Bundle()
            bundle.putSerializable(KEY_FILE_INFO, fileInfoModel)
            bundle.putInt(KEY_CURRENT_PROGRESS, currentProgress)
            return bundle
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // fields.
    /////////////////////////////////////////////////////////////////////////////////////////
    private var currentProgress: Int = 0

    private var fileInfoModel: FileInfoModel? = null
    private var playDisposable: Disposable? = null
    private var isFragmentResumed: Boolean = false
    /**
     * Set once playVideo has accepted a URI; until then taps on the main view do nothing.
     */
    private var startedPlaying = false

    /**
     * Registered on the main view while the controls are hidden. When its bottom edge moves up,
     * for example from 1920 to 1800, the controls are shown again and showControls unregisters
     * this listener.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, bottom, _, _, _, oldBottom ->
        // layout got shorter.
        if (bottom < oldBottom) {
            showControls()
        }
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // listeners.
    /////////////////////////////////////////////////////////////////////////////////////////
    private val controlsListener = object : ViewPlayerControls.PlayerControlsListener {

        override fun resume() {
            resumePlayer()
        }

        override fun pause() {
            pausePlayer()
        }

        override fun seekTo(progress: Int) {
            binding?.videoPlayer?.seekTo(progress)
            // Stored so that a recreate bundle or a replay after onPause starts from the chosen
            // position even before the next timer tick.
            currentProgress = progress
        }
    }

    /**
     * Runs once VideoView has prepared the source. The saved position is applied before start, so
     * a replay after onPause or recreation continues rather than restarting at zero.
     */
    private val onPrepareListener = MediaPlayer.OnPreparedListener { mp ->
        val binding = this.binding ?: return@OnPreparedListener
        getFragmentsHolder()?.hideLoadingPanel(this)

        binding.videoPlayer.seekTo(currentProgress)
        binding.videoPlayer.start()

        // The controls need the duration, which is known only once the source is prepared.
        binding.playerControls.init(currentProgress, mp.duration)
        binding.playerControls.setPlayMode()

        startTimer()

        showControls()
    }

    /**
     * At the end the position rewinds to 0 and the controls switch to paused, so the play control
     * restarts from the beginning.
     */
    private val completionListener = MediaPlayer.OnCompletionListener {
        currentProgress = 0
        binding?.videoPlayer?.seekTo(0)
        binding?.playerControls?.setPauseMode()
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // public/protected.
    /////////////////////////////////////////////////////////////////////////////////////////
    override fun getBindingInflater(): (LayoutInflater, ViewGroup?, Boolean) -> FragmentPlayVideoBinding {
        return FragmentPlayVideoBinding::inflate
    }

    override fun buildRecreateBundle(): Bundle {
        // Uses the latest position, which the timer refreshes each second while playing.
        return buildBundle(fileInfoModel, currentProgress)
    }

    override fun afterCreateViewForeground() {
        super.afterCreateViewForeground()
        initVideoPlayer()
        initPlayerControls()
    }

    override fun parseBundle(bundle: Bundle?) {
        super.parseBundle(bundle)
        // The fields are reset first, so a null bundle leaves no model and position 0; a missing
        // progress key also reads as 0.
        fileInfoModel = null
        currentProgress = 0
        if (bundle != null) {
            fileInfoModel = bundle.getSerializable(KEY_FILE_INFO) as FileInfoModel?
            currentProgress = bundle.getInt(KEY_CURRENT_PROGRESS)
        }
    }

    override fun refreshAfterBundle() {
        super.refreshAfterBundle()
        val fileInfoModel = this.fileInfoModel
        // Without a file there is nothing to play, so the fragment leaves.
        if (fileInfoModel == null) {
            goBack()
            return
        }
        playVideo(fileInfoModel.getUri())
    }

    /////////////////////////////////////////////////////////////////////////////////////////
    // internal/private.
    /////////////////////////////////////////////////////////////////////////////////////////
    private fun initPlayerControls() {
        val binding = this.binding ?: return
        binding.playerControls.setListener(controlsListener)
        binding.mainView.let { mainView ->
            mainView.setOnClickListener {
                // Taps before any video was started are ignored.
                if (!startedPlaying) {
                    return@setOnClickListener
                }
                showHideControls()
            }
            mainView.addOnLayoutChangeListener(layoutChangeListener)
        }
    }

    private fun showHideControls() {
        val showing = binding?.playerControls?.visibility == View.VISIBLE
        if (showing) {
            hideControls()
            goFullScreen()
        } else {
            showControls()
        }
    }

    private fun initVideoPlayer() {
        binding?.videoPlayer?.let { videoView ->
            videoView.setOnErrorListener { _, what, extra ->
                onPlayerError(what, extra)
                // Returning true marks the error as handled, so VideoView neither shows its own
                // error dialog nor calls the completion listener.
                true
            }
        }
    }

    private fun onPlayerError(what: Int, extra: Int) {
        Log.e(LOG_TAG, "PLAYER ERROR $what $extra")
        getFragmentsHolder()?.hideLoadingPanel(this)
        val binding = this.binding ?: return
        VideoPlayerHelper.releasePlayer(binding.videoPlayer)
        showToast(R.string.error_failed_to_show_video)
    }

    override fun onPause() {
        super.onPause()
        isFragmentResumed = false
        val binding = this.binding ?: return
        // The position is read before stopPlaying pauses and hides the player, so onResume can
        // replay from here.
        currentProgress = binding.videoPlayer.currentPosition
        stopPlaying()
    }

    override fun onResume() {
        super.onResume()
        val binding = this.binding ?: return
        isFragmentResumed = true
        val fileInfoModel = fileInfoModel
        if (fileInfoModel != null) {
            // Restarts only when not already playing; playVideo reloads the URI and the prepared
            // listener seeks to currentProgress.
            if (!binding.videoPlayer.isPlaying) {
                playVideo(fileInfoModel.getUri())
            }
        }
    }

    override fun onStop() {
        super.onStop()
        val binding = this.binding ?: return
        // The player is released on stop; onResume after a restart calls playVideo, which sets the
        // URI again.
        VideoPlayerHelper.releasePlayer(binding.videoPlayer)
    }

    private fun stopPlaying() {
        val binding = this.binding ?: return
        clearPlayDisposable()

        if (binding.videoPlayer.isPlaying) {
            binding.videoPlayer.pause()
        }
        hidePlayer()
        // No-op listeners replace the real ones, so a prepare that finishes after pause cannot
        // start playback or touch the controls.
        binding.videoPlayer.setOnCompletionListener {

        }
        binding.videoPlayer.setOnPreparedListener {

        }
    }

    private fun showPlayer() {
        binding?.videoPlayer?.visibility = View.VISIBLE
    }

    private fun hidePlayer() {
        binding?.videoPlayer?.visibility = View.GONE
        hideControls()
    }


    private fun playVideo(uri: Uri) {
        val binding = this.binding ?: return
        getFragmentsHolder()?.showMainLoadingPanel(this)

        // The previous source is released before the new URI is set; hidePlayer followed by
        // showPlayer leaves the player visible with its controls hidden.
        VideoPlayerHelper.releasePlayer(binding.videoPlayer)
        hidePlayer()
        showPlayer()
        try {
            binding.videoPlayer.setVideoURI(uri)
        } catch (ex: Exception) {
            showToast(R.string.error_failed_to_show_video)
            ex.printStackTrace()
            return
        }
        startedPlaying = true
        // The listeners are attached after the URI, replacing any no-op ones that stopPlaying left
        // in place.
        binding.videoPlayer.setOnPreparedListener(onPrepareListener)
        binding.videoPlayer.setOnCompletionListener(completionListener)
    }

    private fun hideControls() {
        val binding = this.binding ?: return
        binding.playerControls.visibility = View.GONE
    }

    @Suppress("DEPRECATION")
    private fun goFullScreen() {
        // Hides the navigation and status bars and re-registers layoutChangeListener, so a later
        // shrink of the main view shows the controls again.
        activity?.window?.decorView?.systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                or View.SYSTEM_UI_FLAG_FULLSCREEN)

        binding?.mainView?.addOnLayoutChangeListener(layoutChangeListener)
    }

    private fun showControls() {
        val binding = this.binding ?: return
        binding.playerControls.visibility = View.VISIBLE

        // The listener is removed while the controls are visible, so only hidden controls react to
        // layout changes.
        binding.mainView.removeOnLayoutChangeListener(layoutChangeListener)
    }

    private fun startTimer() {
        // Any earlier timer is disposed first, so only one ticks at a time.
        clearPlayDisposable()
        // Ticks are produced on a new thread but handled on the main thread, where reading the
        // VideoView and updating the controls is allowed.
        playDisposable = Observable
                .interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    val binding = this.binding ?: return@subscribe
                    currentProgress = binding.videoPlayer.currentPosition
                    binding.playerControls.updateProgress(currentProgress)
                }, { it ->
                    Log.w(LOG_TAG, it)
                })
    }

    private fun stopTimer() {
        clearPlayDisposable()
    }

    private fun pausePlayer() {
        val binding = this.binding ?: return
        // The position is saved before pausing, so the controls and any recreate bundle match the
        // paused frame.
        currentProgress = binding.videoPlayer.currentPosition
        binding.playerControls.setPauseMode()
        if (binding.videoPlayer.isPlaying) {
            binding.videoPlayer.pause()
        }
        stopTimer()
    }

    private fun resumePlayer() {
        val binding = this.binding ?: return
        try {
            binding.playerControls.setPlayMode()
            binding.videoPlayer.start()
            startTimer()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    private fun clearPlayDisposable() {
        CommonHelper.unsubscribeDisposable(playDisposable)
    }
}
