// Paths of the API stand-in (ApiStandIn) for home and content: quatavia, show, display, hubwiki, support.
package com.quatavia.standin

internal fun ApiStandIn.homeRoutes(): List<ApiStandIn.Route> = listOf(
)
