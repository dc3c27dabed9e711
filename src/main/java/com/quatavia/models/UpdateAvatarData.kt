/*
 * Describes an avatar change as a deleting flag plus nullable data and file name.
 */
package com.quatavia.models

data class UpdateAvatarData(val deleting: Boolean, val data: String?, val fileName: String?)
