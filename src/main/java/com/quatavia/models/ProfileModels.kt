/*
 * Declares a single package-level string constant for the eczema label.
 */
package com.quatavia.models

const val ECZEMA_LABEL = "Eczema"
