/*
 * Wraps the list of ArchiveItemModel found under the JSON key data.
 */
package com.quatavia.network.dto

import com.quatavia.models.ArchiveItemModel

data class DtoArchive(val data: List<ArchiveItemModel>)
