/*
 * Collects pending profile changes per child, plus verification fields whose approval flags are
 * read back as a set.
 */
package com.quatavia.models

data class ApproveProfileChangesInfo(
	val servicesSet: Set<String>,
	val verifiedFieldsList: List<ApproveProfileInfoVerification>,
	val childChanges: List<ChildApproveProfileChangesInfo>
) {
	/**
	 * True if any child has entries in either change list.
	 */
	fun hasData() = childChanges.any { it.changesList.isNotEmpty() || it.mandatoryChangesList.isNotEmpty() }

	fun getApprovedVerifiedFieldsSet(): Set<ApproveProfileInfoVerification.ApproveChangesFieldWithVerification> {
		return verifiedFieldsList
			.filter { it.approved }
			.map { it.type }
			.toSet()
	}
}
