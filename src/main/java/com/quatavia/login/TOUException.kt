/*
 * Exception type that passes only a message to Exception.
 */
package com.quatavia.login

class TOUException(message: String) : Exception(message)
