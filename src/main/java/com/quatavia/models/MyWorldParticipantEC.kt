/*
 * Contact variant with no state of its own; copy fills a fresh instance from this one.
 */
package com.quatavia.models

import java.io.Serializable

class MyWorldParticipantEC(): MyWorldEmergencyContactBasic(), Serializable{

    override fun copy(): MyWorldEmergencyContact {
        val newEC = MyWorldParticipantEC()
        newEC.fill(this)
        return newEC
    }

}
