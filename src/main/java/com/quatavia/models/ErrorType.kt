/*
 * Declares an empty marker interface, giving implementing types one shared supertype.
 */
package com.quatavia.models

interface ErrorType
