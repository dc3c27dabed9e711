/*
 * Defines the actions the educate list logic receives: outcomes of the authorization and
 * subscription checks, plus requests that carry a chosen child and service.
 */
package com.quatavia.educate

import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel

sealed class EducateAction {
    object Unauthorized : EducateAction()

    object SubscriptionCheckSuccess : EducateAction()
    /**
     * Only the failure case carries data, the reason as a SubscriptionFailStatus; the success and
     * unauthorized cases are singletons.
     */
    data class SubscriptionCheckFail(val status: SubscriptionFailStatus) : EducateAction()

    /**
     * These three carry the same child and service pair, so they differ only by type.
     */
    data class Reset(val selectedChild: FamilyMemberModel, val selectedService: ServiceInfoModel) : EducateAction()
    data class ChangeSelectedChild(val selectedChild: FamilyMemberModel, val selectedService: ServiceInfoModel) : EducateAction()
    data class CheckSubscription(val selectedChild: FamilyMemberModel, val selectedService: ServiceInfoModel) : EducateAction()
}
