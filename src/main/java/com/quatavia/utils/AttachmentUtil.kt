/*
 * Maps attachment DTOs into file info models and keeps a list of attachment comments in step with
 * upload state. After each change it tells the caller whether to redraw the whole list or only one
 * position.
 */
package com.quatavia.utils

import com.quatavia.models.AttachmentCommentModel
import com.quatavia.models.FileInfoModel
import com.quatavia.network.dto.DtoBaseBookMeAttachment

class AttachmentUtil {
    companion object {
        /**
         * A null list gives an empty result, and null entries are skipped rather than mapped.
         */
        fun buildFileInfoList(dtoList: List<DtoBaseBookMeAttachment?>?) = mutableListOf<FileInfoModel>().apply {
            dtoList?.forEach {
                it?.let { dto -> add(FileInfoModel.from(dto)) }
            }
        }

        /**
         * The item is found by equality. With upload data, an absent item is appended (REDRAW),
         * while a present one reports dialogWaitingPosition rather than its own index. Without
         * upload data, the item is removed if present and REDRAW is returned either way. NONE is
         * never returned here.
         */
        fun  updateMultiFilesList(list: MutableList<AttachmentCommentModel>,
                                  fileItem: AttachmentCommentModel, dialogWaitingPosition: Int): UpdateItems {
            val ind = list.indexOf(fileItem)
            return if (fileItem.hasUploadData()) {
                if (ind < 0) {
                    list.add(fileItem)
                    UpdateItems.REDRAW
                } else {
                    UpdateItems.SINGLE(dialogWaitingPosition)
                }
            } else {
                if (ind >= 0) {
                    list.removeAt(ind)
                }
                UpdateItems.REDRAW
            }
        }

        sealed class UpdateItems {
            data class SINGLE(val position: Int) : UpdateItems()
            object REDRAW : UpdateItems()
            object NONE : UpdateItems()
        }
    }
}
