/*
 * Holds a child's id and name with two lists of profile change entries, one of them named
 * mandatory.
 */
package com.quatavia.models

data class ChildApproveProfileChangesInfo(
	val childId: Long,
	val childName: String,
	val changesList: List<ApproveProfileInfo>,
	val mandatoryChangesList: List<ApproveProfileInfo>
) {
	/**
	 * Builds a new list on each read: entries from changesList first, then the mandatory ones.
	 */
	val allChangesList: List<ApproveProfileInfo>
		get() {
			val list = changesList.toMutableList()
			list.addAll(mandatoryChangesList)
			return list
		}
}
