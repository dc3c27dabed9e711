/*
 * Two payload-free signals that report whether an acknowledgement succeeded or failed.
 */
package com.quatavia.activities.state

sealed class ActivitiesNews {
    object AcknowledgeSuccess : ActivitiesNews()
    object AcknowledgeFail : ActivitiesNews()
}
