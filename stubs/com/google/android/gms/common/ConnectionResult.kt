// Stand-in for Play services' ConnectionResult: the success code only.
package com.google.android.gms.common

class ConnectionResult {
    companion object {
        const val SUCCESS = 0
    }
}
