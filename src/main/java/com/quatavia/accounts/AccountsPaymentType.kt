/*
 * Lists two payment timing choices: now or scheduled.
 */
package com.quatavia.accounts

enum class AccountsPaymentType {
    NOW,
    SCHEDULE
}
