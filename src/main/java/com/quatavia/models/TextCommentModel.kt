/*
 * Wraps a mutable string data field as the text that BaseComment requires.
 */
package com.quatavia.models

import com.quatavia.utils.validators.DataField

data class TextCommentModel(override var text: DataField<String>): BaseComment
