// Stand-in for Firebase Instance ID's result: the device token, called members only.
package com.google.firebase.iid

class InstanceIdResult(val token: String)
