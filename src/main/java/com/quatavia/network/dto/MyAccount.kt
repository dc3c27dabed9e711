/*
 * Treats two disclaimer service children as the same only when both ids match and neither is null.
 */
package com.quatavia.network.dto

fun DtoDisclaimerServicesChildren.isTheSame(dto: DtoDisclaimerServicesChildren): Boolean {
    return this.hhChildId != null
            && this.hhChildId == dto.hhChildId
            && this.serviceId != null
            && this.serviceId == dto.serviceId
}
