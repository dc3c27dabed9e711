/*
 * Common id and service name shared by bank and card entries.
 */
package com.quatavia.models

interface ApprovePaymentInfo {
    val id: Long
    val serviceName: String
}
