/*
 * Maps one sync change DTO to a displayable profile change that starts approved, reading absent
 * text fields as empty strings.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoSyncChange
import com.quatavia.singleton.maps.IndigenousStatusMap
import com.quatavia.utils.parseSoAAsString

open class ApproveProfileInfo(dto: DtoSyncChange) {
	var approved = true
	val id = dto.id
	val serviceName = dto.service_name?.parseSoAAsString() ?: ""
	val displayKey = dto.display_key?.parseSoAAsString() ?: ""
	val displayName: String

    init {
		val tempName = dto.display_value?.parseSoAAsString() ?: ""
		val key = dto.key?.parseSoAAsString()
		// For the indigenous_status key, the value goes through IndigenousStatusMap, with the raw
		// value as both arguments.
		displayName =
			if (key == "indigenous_status") IndigenousStatusMap.getInstance().getStringKeyParam(
				tempName,
				tempName
			) else tempName
    }
}
