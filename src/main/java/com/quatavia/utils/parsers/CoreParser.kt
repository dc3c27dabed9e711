/*
 * Declares an empty class whose companion object has no members.
 */
package com.quatavia.utils.parsers

class CoreParser {
    companion object
}
