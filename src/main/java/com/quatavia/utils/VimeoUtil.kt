/*
 * Turns a Vimeo API response DTO into a VimeoItemModel and picks one file entry to fit a screen
 * size. parseVimeoResponse builds the model from the DTO's name and duration and from the results
 * of parseVideosList and parsePicturesList, using an empty string and 0 when name or duration is
 * null. getBestSizeForResolution works on lists like the ones those parsers return, and
 * getDurationString formats a duration through a string resource.
 */
package com.quatavia.utils

import android.content.Context
import com.quatavia.R
import com.quatavia.models.VimeoFileInfo
import com.quatavia.models.VimeoItemModel
import com.quatavia.network.dto.DtoVimeoResponse
import kotlin.math.min

class VimeoUtil {
    companion object {
        /**
         * Caps the screenSize passed to getBestSizeForResolution, so wider screens are treated as
         * 1280.
         */
        const val MAX_VIDEO_SIZE_RESTRICTION = 1280

        fun parseVimeoResponse(dto: DtoVimeoResponse): VimeoItemModel {
            return VimeoItemModel(
                dto.name ?: "",
                parseVideosList(dto),
                dto.duration ?: 0,
                parsePicturesList(dto)
            )
        }

        fun parseVideosList(dto: DtoVimeoResponse): List<VimeoFileInfo> {
            val result = mutableListOf<VimeoFileInfo>()
            dto.files?.forEach {
                // Null entries and entries without a link are dropped; a missing width or height
                // becomes 0.
                if (it != null && it.link != null) {
                    result.add(
                        VimeoFileInfo(
                            it.width ?: 0,
                            it.height ?: 0,
                            it.link
                        )
                    )
                }
            }
            return result
        }

        fun parsePicturesList(dto: DtoVimeoResponse): List<VimeoFileInfo> {
            val result = mutableListOf<VimeoFileInfo>()
            dto.pictures?.sizes?.forEach {
                // Same filtering as the video list, applied to the picture sizes.
                if (it != null && it.link != null) {
                    result.add(
                        VimeoFileInfo(
                            it.width ?: 0,
                            it.height ?: 0,
                            it.link
                        )
                    )
                }
            }
            return result
        }

        /**
         * Example: screenSize 1920 is capped to 1280; with maxSize values 640, 1280 and 1920, the
         * result is 640, because the comparison is strictly below the limit. If no entry is below
         * the limit, the largest entry is returned instead. An empty list returns null. On equal
         * maxSize values, the first one met is kept.
         */
        fun getBestSizeForResolution(screenSize: Int, valuesList: List<VimeoFileInfo>): VimeoFileInfo? {
            val limitedMaxSize = min(screenSize, MAX_VIDEO_SIZE_RESTRICTION)
            var currentBest: VimeoFileInfo? = null
            for (item in valuesList) {
                //get only under max size but the biggest one for that
                if (item.maxSize < limitedMaxSize &&
                    ((currentBest == null || currentBest.maxSize < item.maxSize))) {
                    currentBest = item
                }
            }

            //if nothing is under the limit, take the biggest one
            if (currentBest == null) {
                for (item in valuesList) {
                    if (currentBest == null || currentBest.maxSize < item.maxSize) {
                        currentBest = item
                    }
                }
            }
            return currentBest
        }

        /**
         * Fills the two-field duration template with the two values DateUtil derives from
         * duration.
         */
        fun getDurationString(context: Context, duration: Int): String {
            return context.getString(R.string
                .template_duration_two_fields, DateUtil.getMinutesFromSeconds(duration), DateUtil.getJustSeconds(duration))
        }
    }

}
