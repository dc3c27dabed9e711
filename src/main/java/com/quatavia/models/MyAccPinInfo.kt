package com.quatavia.models

/**
 * Status is true only for a non-empty PIN, and a null PIN is stored as an empty string.
 */
data class MyAccPinInfo constructor(var status: Boolean, var useBiometric: Boolean, var pin: String){
    // Biometric unlock only counts when a PIN is set
    constructor(pin: String?, useBiometric: Boolean) : this(!pin.isNullOrEmpty(), !pin.isNullOrEmpty() && useBiometric, pin ?: "")
}
