/*
 * Keeps service ids and scheme ids apart, so equal numbers never compare equal.
 */
package com.quatavia.models

sealed class ServiceType {
    data class Service(val id: Long) : ServiceType()
    data class Scheme(val id: Long) : ServiceType()
}
