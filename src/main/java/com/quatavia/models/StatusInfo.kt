/*
 * Holds a nullable boolean status field, its single-line label, and whether editing is allowed
 * (true by default).
 */
package com.quatavia.models

import com.quatavia.utils.validators.DataField

data class StatusInfo(val status: DataField<Boolean?>,
                      val labelInfo: SingleLineLabel,
                      val editable: Boolean = true)
