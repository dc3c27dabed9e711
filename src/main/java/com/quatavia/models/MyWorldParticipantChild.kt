/*
 * Child contact keyed by childId; copy keeps that id and fills the rest from this instance.
 */
package com.quatavia.models

import java.io.Serializable

class MyWorldParticipantChild(val childId: Long): MyWorldEmergencyContactBasic(), Serializable {

    override fun copy(): MyWorldEmergencyContact {
        val newEC = MyWorldParticipantChild(childId)
        newEC.fill(this)
        return newEC
    }

}
