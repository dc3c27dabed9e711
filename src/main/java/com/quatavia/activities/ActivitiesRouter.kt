/*
 * Declares the two screen changes the activities section can request.
 */
package com.quatavia.activities

interface ActivitiesRouter {
    fun openNappyChange()

    fun openIncidentReport()
}
