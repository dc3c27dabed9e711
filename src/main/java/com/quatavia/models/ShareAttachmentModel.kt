/*
 * Wraps a shared attachment from the network, working out which string locates the file and
 * deriving the file type from that string.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoShareAttachment

data class ShareAttachmentModel(
  val fileName: String,
  val serviceName: String,
  private val url: String,
  private val value: String,
) {
  // Falls back to the raw value when no attachment url is set
  fun getUrl(): String = url.ifBlank { value }

  /**
   * True when either the url or the fallback value is non-blank; if both are blank, it gives
   * false.
   */
  fun hasUrl(): Boolean = getUrl().isNotBlank()

  val fileType: HhFileType
    get() = HhFileType.getTypeByUrl(getUrl())

  fun toFileInfo(): FileInfoModel {
    return FileInfoModel(
      getUrl(),
      fileName,
      null,
      null,
      0L,
    )
  }

  companion object {
    /**
     * Null DTO fields become empty strings, so a missing url still lets getUrl fall back to value.
     */
    fun from(dto: DtoShareAttachment): ShareAttachmentModel {
      return ShareAttachmentModel(
        fileName = dto.attachmentName.orEmpty(),
        serviceName = dto.serviceName.orEmpty(),
        url = dto.attachmentUrl.orEmpty(),
        value = dto.value.orEmpty(),
      )
    }
  }
}
