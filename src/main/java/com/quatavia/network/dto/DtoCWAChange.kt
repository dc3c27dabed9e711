/*
 * Holds one change record for a child, where only child_id is non-null.
 */
package com.quatavia.network.dto

data class DtoCWAChange(
	val child_id: Long ,
	val child_name: String? ,
	val pdf_path: String? ,
	val service_id: Long? ,
	val scheme_id: Long? ,
	val service_name: String? ,
	val submitted_at: String?
)
