// Stand-in for Firebase Analytics: events are dropped, called members only.
package com.google.firebase.analytics

import android.content.Context
import android.os.Bundle

class FirebaseAnalytics private constructor() {

    /** Nothing is sent anywhere: there is no analytics service in this build. */
    fun logEvent(name: String, params: Bundle?) {}

    object Event {
        const val LOGIN = "login"
    }

    companion object {
        private val instance = FirebaseAnalytics()

        @JvmStatic
        fun getInstance(context: Context): FirebaseAnalytics = instance
    }
}
