package com.quatavia.accounts

/**
 * Payment timing choice; adding a constant breaks exhaustive when expressions over this enum.
 */
internal enum class AccountsPaymentType {
    NOW,
    SCHEDULE
}
