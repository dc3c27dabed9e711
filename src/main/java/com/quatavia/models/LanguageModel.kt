/*
 * Serializable pair of a language string and a comment string.
 */
package com.quatavia.models

import java.io.Serializable

data class LanguageModel(val language: String, val comment: String): Serializable
