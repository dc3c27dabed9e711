/*
 * Callback that shows details for a list of files at one position.
 */
package com.quatavia.adapter

import com.quatavia.models.FileInfoModel

interface GalleryPagerListener {
    fun showDetails(data: List<FileInfoModel>, position: Int)
}
