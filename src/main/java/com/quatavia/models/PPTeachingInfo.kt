/*
 * Groups three teaching text fields; hasData is true if any has non-whitespace text.
 */
package com.quatavia.models

data class PPTeachingInfo(
    val goals: String,
    val experiences: String,
    val practices: String
) {
    fun hasData() = goals.isNotBlank() || practices.isNotBlank() || experiences.isNotBlank()
}
