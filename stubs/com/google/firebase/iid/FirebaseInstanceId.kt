// Stand-in for Firebase Instance ID: there is no push service here, so the token request always fails.
package com.google.firebase.iid

import com.google.android.gms.tasks.Task

class FirebaseInstanceId private constructor() {

    val instanceId: Task<InstanceIdResult>
        get() = Task(null, IllegalStateException("Firebase Instance ID is not available in this build"))

    companion object {
        private val instance = FirebaseInstanceId()

        @JvmStatic
        fun getInstance(): FirebaseInstanceId = instance
    }
}
