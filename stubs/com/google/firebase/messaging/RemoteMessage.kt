// Stand-in for Firebase Cloud Messaging's RemoteMessage: the data map and notification, called members only.
package com.google.firebase.messaging

class RemoteMessage(
    val data: MutableMap<String, String>,
    val notification: Notification?
) {
    class Notification(val title: String?, val body: String?)
}
