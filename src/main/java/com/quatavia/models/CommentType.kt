/*
 * Two kinds of comment content: plain text or an attachment.
 */
package com.quatavia.models

enum class CommentType {
    TEXT,
    ATTACHMENT;
}
