/*
 * Wraps a single String DataField in a data class.
 */
package com.quatavia.models

import com.quatavia.utils.validators.DataField

data class EditTextInfo(
    val data: DataField<String>
)
