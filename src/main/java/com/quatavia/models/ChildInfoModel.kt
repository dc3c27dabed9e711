/*
 * Pairs a name with an hhId value, with no other logic.
 */
package com.quatavia.models

data class ChildInfoModel(
	val name: String,
	val hhId: Long
)
