/*
 * Four distinct outcomes a credit-information query can report.
 */
package com.quatavia.models

enum class CreditInfoResult {
    HAS_INFO,
    NOT_ENABLED_FOR_SERVICE,
    DO_NOT_HAVE_INFO,
    CREDIT_DISABLED,
}
