/*
 * Host contract for activities fragments, giving them the shared state machine and a nullable
 * router that can be replaced.
 */
package com.quatavia.activities.fragments

import com.quatavia.activities.ActivitiesRouter
import com.quatavia.activities.state.ActivitiesStateMachine
import com.quatavia.base.FragmentsHolder

interface ActivitiesFragmentHolder : FragmentsHolder {
    val stateMachine: ActivitiesStateMachine
    var router: ActivitiesRouter?
}
