/*
 * Generic response wrapper pairing a status code with an optional, covariant payload.
 */
package com.quatavia.accounts

class BaseDataResponse<out T>(val code: Int, val data: T?)
