/*
 * Two-state signal telling whether something is still loading or has finished.
 */
package com.quatavia.accounts

enum class LoadingStateEvent {
    LOADING, LOADED
}
