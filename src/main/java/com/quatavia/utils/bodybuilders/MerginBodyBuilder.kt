/*
 * Builds the upload DTOs for resolving record conflicts and for merging two children. Each DTO is
 * stamped with the current epoch time in milliseconds at build time.
 */
package com.quatavia.utils.bodybuilders

import com.quatavia.models.ConflictInfo
import com.quatavia.models.MergeInfo
import com.quatavia.network.dto.DtoMergeChildrenUpload
import com.quatavia.network.dto.DtoResolveConflicts

class MerginBodyBuilder {

    companion object {

        fun buildResolveConflictsBody(
            info: ConflictInfo,
            parentIdHH: Long,
            parentId: Long
        ): DtoResolveConflicts {
            // The arguments are positional: selected records, child id, parentIdHH, parentId, then
            // the timestamp. Swapping the two Long ids would still compile.
            return DtoResolveConflicts(
                info.selectedRecordsList,
                info.childId,
                parentIdHH,
                parentId,
                System.currentTimeMillis()
            )
        }

        fun buildMergeChildrenBody(
            info: MergeInfo,
            parentId: Long
        ): DtoMergeChildrenUpload {
            // The first id is the main child and the second is the other child, both taken from
            // MergeInfo.
            return DtoMergeChildrenUpload(
                hhChildId = info.mainChild.id,
                otherHhChildId = info.otherChild.id,
                parentId,
                System.currentTimeMillis()
            )
        }
    }
}
