/*
 * Pairs one family member with one chosen service as a single value.
 */
package com.quatavia.models

data class SelectedChildServicePair(val child: FamilyMemberModel, val service: ServiceInfoModel)
