/*
 * Linking verification result, holding the raw HTTP response, optional follow-up LinkingInfo
 * questions and error text.
 */
package com.quatavia.link_and_merge

import com.quatavia.models.LinkingInfo
import okhttp3.ResponseBody
import retrofit2.Response

class VerifyLinkingResponse(
    val response: Response<ResponseBody>,
    val newQuestions: LinkingInfo?,
    val errorMessage: String?,
)
