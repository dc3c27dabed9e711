/*
 * Tags a profile change with a verification kind found from its key.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoSyncChange
import com.quatavia.utils.parseSoAAsString

class ApproveProfileInfoVerification(dto: DtoSyncChange): ApproveProfileInfo(dto) {
	enum class ApproveChangesFieldWithVerification(val type: String) {
		UNKNOWN(""),
		EMAIL("email"),
		MOBILE("mobile");

		companion object {
			/**
			 * Keyed by each constant's type string.
			 */
			private val typeMap = values().associateBy(ApproveChangesFieldWithVerification::type)
			/**
			 * A null or unlisted type falls back to UNKNOWN.
			 */
			fun getByType(type: String?) = typeMap[type] ?: UNKNOWN
		}
	}
		
	val type = ApproveChangesFieldWithVerification.getByType(dto.key.parseSoAAsString())
}
