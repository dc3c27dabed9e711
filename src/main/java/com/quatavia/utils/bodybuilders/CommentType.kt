/*
 * Which comment input an item accepts: none, text, attachment, or both.
 */
package com.quatavia.utils.bodybuilders

enum class CommentType {
    NONE,
    JUST_TEXT,
    JUST_ATTACHMENT,
    BOTH,
}
