/*
 * Turns the two acknowledgement outcome effects into matching news; the action and state are
 * ignored, and every other effect yields null.
 */
package com.quatavia.activities.state

class NewsPublisherImpl : (ActivitiesAction, ActivitiesEffect, ActivitiesState) -> ActivitiesNews? {
    override fun invoke(
        action: ActivitiesAction,
        effect: ActivitiesEffect,
        state: ActivitiesState
    ): ActivitiesNews? =
        when (effect) {
            ActivitiesEffect.AcknowledgeFail -> ActivitiesNews.AcknowledgeFail
            ActivitiesEffect.AcknowledgeSuccess -> ActivitiesNews.AcknowledgeSuccess
            else -> null
        }
}
