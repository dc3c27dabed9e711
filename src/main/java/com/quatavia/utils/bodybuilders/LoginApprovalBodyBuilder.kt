/*
 * Turns approval choices into upload DTOs, keying each child's entry in a JsonObject as "c"
 * followed by the child id. Profile-change approvals become arrays of approved/id pairs. CWA
 * signing becomes one object per child, plus the scheme and service ids.
 */
package com.quatavia.utils.bodybuilders

import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.quatavia.models.ApproveCwaServiceChanges
import com.quatavia.models.ApproveProfileChangesInfo
import com.quatavia.network.dto.DtoApprovalItem
import com.quatavia.network.dto.DtoCwaSignItem
import com.quatavia.network.dto.DtoSignCWAUpload
import com.quatavia.network.dto.DtoUploadApproveProfileChanges

class LoginApprovalBodyBuilder {
    companion object {

        fun buildApproveProfileInfoChangesBody(
            info: ApproveProfileChangesInfo
        ): DtoUploadApproveProfileChanges {
            val gson = Gson()
            val childJsonObject = JsonObject()
            info.childChanges.forEach {
                val items = it.allChangesList
                // A child with no changes gets no key, so input where every child's list is empty
                // sends an empty fields object.
                if (items.isEmpty()) return@forEach
                val elements = items.map { changedItem ->
                    DtoApprovalItem(changedItem.approved, changedItem.id)
                }
                val jsonArray = JsonArray().apply {
                    elements.forEach { element ->
                        add(element.asJsonObject(gson))
                    }
                }
                childJsonObject.add("c${it.childId}", jsonArray)
            }
            return DtoUploadApproveProfileChanges(fields = childJsonObject)
        }

        fun buildSignCwaBody(
            info: ApproveCwaServiceChanges,
        ): DtoSignCWAUpload {
            val gson = Gson()
            val childJsonObject = JsonObject()
            // If two entries share a childId, the later one replaces the earlier under the same
            // "c" key.
            info.cwaList.forEach {
                childJsonObject.add("c${it.childId}",
                    DtoCwaSignItem(it.childId.toString(), it.approved).asJsonObject(gson))
            }
            return DtoSignCWAUpload(
                child = childJsonObject,
                scheme_id = info.serviceSchemeId.schemeId?.toString() ?: "",
                service_id = info.serviceSchemeId.serviceId?.toString() ?: ""
            )
        }
    }
    
}
