/*
 * Pairs a start offset and an end offset for a span of text.
 */
package com.quatavia.models

data class SpanRange(
  val start: Int,
  val end: Int,
)
