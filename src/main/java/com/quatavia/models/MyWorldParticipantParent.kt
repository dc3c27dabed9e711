package com.quatavia.models

import java.io.Serializable

class MyWorldParticipantParent(): MyWorldEmergencyContactBasic(), Serializable{
    var hhId: Long = 0L

    /**
     * A fresh instance is filled from this one. hhId is carried over separately.
     */
    override fun copy(): MyWorldEmergencyContact {
        val newEC = MyWorldParticipantParent()
        newEC.fill(this)
        newEC.hhId = hhId
        return newEC
    }
}
