/*
 * Immutable snapshot of the educate list screen. It holds flags for authorization, initialization
 * and subscription checking, the chosen child and service, and one sub-state each for the
 * observations, cop and pop lists.
 */
package com.quatavia.educate

import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel

internal data class BaseEducateListState(
    val unauthorized: Boolean = false,
    val initialized: Boolean = false,
    val checkingSubscription: Boolean = false,
    val subscriptionFail: SubscriptionFailStatus? = null,
    val selectedChild: FamilyMemberModel,
    val selectedService: ServiceInfoModel,
    val observationsState: EducateSpecificListState = EducateSpecificListState(),
    val copState: EducateSpecificListState = EducateSpecificListState(),
    val popState: EducateSpecificListState = EducateSpecificListState(),
) {

    /**
     * Prints only the subscription-check flag and the three list sub-states, leaving out the
     * child, the service and the other flags.
     */
    override fun toString(): String {
        return "checkSubscr: $checkingSubscription observation: $observationsState cop: $copState pop: $popState"
    }

    /**
     * True when a Reset action names a different child or service than this state holds; for
     * example, the same child with another service gives true.
     */
    fun serviceMemberDataChanged(action: EducateAction.Reset): Boolean =
        selectedChild != action.selectedChild || selectedService != action.selectedService

    // "initialized" is left out of equality and hashing
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as BaseEducateListState

        if (unauthorized != other.unauthorized) return false
        if (checkingSubscription != other.checkingSubscription) return false
        if (subscriptionFail != other.subscriptionFail) return false
        if (selectedChild != other.selectedChild) return false
        if (selectedService != other.selectedService) return false
        if (observationsState != other.observationsState) return false
        if (copState != other.copState) return false
        if (popState != other.popState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = unauthorized.hashCode()
        // The hash mixes the same eight fields that equals compares, so states that are equal
        // under equals share a hash code.
        result = 31 * result + checkingSubscription.hashCode()
        result = 31 * result + (subscriptionFail?.hashCode() ?: 0)
        result = 31 * result + selectedChild.hashCode()
        result = 31 * result + selectedService.hashCode()
        result = 31 * result + observationsState.hashCode()
        result = 31 * result + copState.hashCode()
        result = 31 * result + popState.hashCode()
        return result
    }
}
