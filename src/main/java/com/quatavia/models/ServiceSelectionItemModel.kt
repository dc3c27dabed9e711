/*
 * A service id and name pair whose text form is the name alone.
 */
package com.quatavia.models

data class ServiceSelectionItemModel(val serviceId: Long, val serviceName: String) {
    override fun toString() = this.serviceName
}
