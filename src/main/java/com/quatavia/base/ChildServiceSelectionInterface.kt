/*
 * Contract for screens that choose a child and a service together; both selections are nullable.
 */
package com.quatavia.base

import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel

interface ChildServiceSelectionInterface {
    fun selectChildAndService(child: FamilyMemberModel, service: ServiceInfoModel)

    val selectedChild: FamilyMemberModel?
    val selectedService: ServiceInfoModel?
}
