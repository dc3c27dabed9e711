/*
 * Pairs a mutable value with required and invalid flags for validation.
 */
package com.quatavia.utils.validators

import java.io.Serializable

data class DataField<T>(
    var value: T,
    override var isRequired: Boolean = false,
    override var isInvalid: Boolean = false,
) : FieldWithRequiredState, Serializable
