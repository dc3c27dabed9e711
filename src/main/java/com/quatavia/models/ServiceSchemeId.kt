package com.quatavia.models

import java.io.Serializable

/**
 * Attributes:
 * serviceId - id of specific service
 * schemeId - id of scheme
 * groupId - id of group of services
 * */
data class ServiceSchemeId(val serviceId: Long?,
                           val schemeId: Long?,
                           val groupId: Long) : Serializable {
    /**
     * Prefers serviceId, then schemeId; -1 when both are null.
     */
    val id: Long get() {
        return serviceId ?: schemeId ?: -1
    }

    /**
     * Same precedence as getId; null when neither id is set.
     */
    fun type(): ServiceType? {
        serviceId?.let {
            return ServiceType.Service(it)
        }

        schemeId?.let {
            return ServiceType.Scheme(it)
        }
        return null
    }

    companion object {
        /**
         * No service or scheme id, so getId gives -1 and type gives null.
         */
        fun empty() = ServiceSchemeId(null, null, 0)
    }
}
