/*
 * Lists the statement kinds, each with a display label and a file name suffix.
 */
package com.quatavia.models

enum class StatementType(
  val string: String,
  val pathSuffix: String,
) {
  STATEMENT("Statement", "statement.pdf"),
  INVOICE("Invoice", "invoice.pdf"),
}
