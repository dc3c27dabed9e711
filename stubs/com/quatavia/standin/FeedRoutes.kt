// Paths of the API stand-in (ApiStandIn) for feed_australia.
package com.quatavia.standin

internal fun ApiStandIn.feedRoutes(): List<ApiStandIn.Route> = listOf(
)
