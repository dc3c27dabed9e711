/*
 * Pairs an integer result code with mandatory-field data that may be null.
 */
package com.quatavia.base

import com.quatavia.models.MandatoryFieldsInfoData

class MandatoryFieldsResult(val code: Int, val data: MandatoryFieldsInfoData?)
