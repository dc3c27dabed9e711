/*
 * Snapshot of one educate list: authorization and subscription flags, the chosen child and
 * service, and the list content.
 */
package com.quatavia.educate

import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel

data class EducateListState(
        val unauthorized: Boolean,
        val checkingSubscription: Boolean,
        val subscriptionFail: SubscriptionFailStatus?,
        val selectedChild: FamilyMemberModel,
        val selectedService: ServiceInfoModel,
        val listState: EducateSpecificListState
) {
    /**
     * Text output leaves out the flags and the selected child.
     */
    override fun toString(): String {
        return "service: $selectedService data: $listState"
    }
}
