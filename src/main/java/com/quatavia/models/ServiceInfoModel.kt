/*
 * Describes a selectable service with its scheme identifiers, names and a booking flag. Its text
 * form is the group name when one is set, otherwise the service name. Equality and hashing cover
 * all five constructor fields.
 */
package com.quatavia.models

import java.io.Serializable

data class ServiceInfoModel(val id: Long,
                 val serviceScheme: ServiceSchemeId,
                 val serviceName: String,
                 val groupName: String,
                 val bookMeEnabled: Boolean) : Serializable {
    override fun toString() = this.displayName
    /**
     * Returns null, not the text "null", when the scheme has no scheme id.
     */
    fun schemeIdAsString() = this.serviceScheme.schemeId?.toString()
    fun serviceIdAsString() = this.serviceScheme.serviceId?.toString()

    val displayName: String
        get() {
            // A blank group name such as "  " falls back to serviceName.
            return if (groupName.isNotBlank()) {
                groupName
            } else {
                serviceName
            }
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ServiceInfoModel

        if (id != other.id) return false
        if (serviceScheme != other.serviceScheme) return false
        if (serviceName != other.serviceName) return false
        if (groupName != other.groupName) return false
        return bookMeEnabled == other.bookMeEnabled
    }

    /**
     * Mixes the fields in the order equals compares them, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + serviceScheme.hashCode()
        result = 31 * result + serviceName.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + bookMeEnabled.hashCode()
        return result
    }
}
