/*
 * Outcome of loading a PDF: either a Uri or a possibly null error type.
 */
package com.quatavia.accounts

import android.net.Uri
import com.quatavia.models.ErrorType

sealed class LoadPdfResponse {
    data class Ok(val uri: Uri) : LoadPdfResponse()
    data class Error(val value: ErrorType?) : LoadPdfResponse()
}
