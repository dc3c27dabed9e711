/*
 * Stops a VideoView, pausing it first if it is playing; any exception is printed rather than
 * thrown to the caller.
 */
package com.quatavia.helpers

import android.widget.VideoView

class VideoPlayerHelper {
    companion object {
        fun releasePlayer(player: VideoView) {
            try {
                if (player.isPlaying) {
                    player.pause()
                }
                player.stopPlayback()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
