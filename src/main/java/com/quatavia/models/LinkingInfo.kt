/*
 * Serializable record for one linking verification: the fields to ask, their entered values, and
 * the service and phone to show, plus the invalid-data message.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.R
import java.io.Serializable

data class LinkingInfo(
    val linkingId: Long,
    val childId: Long,
    val childName: String,
    val questionsList: List<LinkingValidationField>,
    val questionsType: LinkingQuestionType,
    val serviceName: String,
    val phone: String,
    val showHelloWarning: Boolean,
    val valuesMap: HashMap<LinkingValidationField, Any?>,
    val shouldShowHelloWarning: Boolean
) : Serializable {

    fun getNotValidDataMessage(context: Context?): String {
        // The SECONDARY type gets the parent message, and MAIN and NONE both get the child
        // message; a null context gives an empty string.
        val text = if (questionsType.isSecondary()) {
            context?.getString(R.string.link_verify_not_valid_parent, serviceName)
        } else {
            context?.getString(R.string.link_verify_not_valid_child, serviceName)
        }
        return text ?: ""
    }
}
