/*
 * Declares the required and invalid flags that validation reads and rewrites.
 */
package com.quatavia.utils.validators

interface FieldWithRequiredState {
    var isRequired: Boolean
    var isInvalid: Boolean
}
