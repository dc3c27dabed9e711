package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * One court-order comment of the welfare upload: its text and the id of its uploaded attachment.
 */
class CircumstanceCourtOrdersComment {
    @SerializedName("text")
    var text: String? = null

    @SerializedName("attachment_id")
    var attachmentId: String? = null
}
