// Paths of the API stand-in (ApiStandIn) for accounts, activities, bookme, educate, locker.
package com.quatavia.standin

internal fun ApiStandIn.servicesRoutes(): List<ApiStandIn.Route> = listOf(
)
