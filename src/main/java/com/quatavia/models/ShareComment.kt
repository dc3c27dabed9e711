/*
 * A serializable comment tied to a service, which counts as present only when its text is
 * non-blank.
 */
package com.quatavia.models

import java.io.Serializable

data class ShareComment(
  val comment: String,
  val serviceName: String,
) : Serializable {
  fun hasData(): Boolean = comment.isNotBlank()
}
