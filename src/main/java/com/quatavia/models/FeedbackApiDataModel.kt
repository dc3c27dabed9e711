/*
 * Serializable value holding a feedback item, its type, scheme and child.
 */
package com.quatavia.models

import java.io.Serializable

data class FeedbackApiDataModel(
    val itemId: Long,
    val feedbackType: String,
    val serviceScheme: ServiceSchemeId,
    val childId: Long
) : Serializable
