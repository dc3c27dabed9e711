// Paths of the API stand-in (ApiStandIn) for profile.
package com.quatavia.standin

internal fun ApiStandIn.profileRoutes(): List<ApiStandIn.Route> = listOf(
)
