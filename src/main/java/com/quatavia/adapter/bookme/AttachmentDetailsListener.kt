/*
 * Callback through which a row asks its host to open an attached file.
 */
package com.quatavia.adapter.bookme

import com.quatavia.models.FileInfoModel

interface AttachmentDetailsListener {
    fun showFile(attachment: FileInfoModel)
}
