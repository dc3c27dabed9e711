/*
 * A callback contract that lets a caller request display of the IPay agreement.
 */
package com.quatavia.models

interface IPayEventListener {
    fun showIPayAgreement()
}
