/*
 * Holds app-wide constants in a companion object, so they are read as QuataViaConstants.NAME
 * without an instance. They cover sentinel ids, HTTP status codes, links, font asset names, format
 * strings and input limits.
 */
package com.quatavia.helpers

class QuataViaConstants {

    companion object {
        const val IS_DEV = false

        /**
         * -1 marks an absent id, in both Int and Long form.
         */
        const val EMPTY_ID = -1
        const val EMPTY_ID_LONG = -1L

        const val RESPONSE_CODE_SUCCESS = 200
        const val RESPONSE_CODE_CREATED = 201 //it there was something created
        const val RESPONSE_CODE_FAIL = 400

        /*
        * bad data was passed or error roots
        * */
        const val RESPONSE_CODE_DATA_NOT_VALID = 406

        const val RESPONSE_CODE_UNAUTHORIZED  = 401

        const val BIOMETRIC_AUTH_MODE = 255

        const val LINK_PRIVACY_POLICY = "https://acmeapp.example/#profile/All/policy"
        const val LINK_TOU = "https://acmeapp.example/#profile/All/tou"

        const val HEAVY_FONT_PATH = "avenir_heavy.ttf"
        const val BOLD_FONT_PATH = "avenir_medium.ttf"
        const val DEFAULT_FONT_PATH = "avenir_book.ttf"
        const val FONT_PATH_OBLIQUE = "avenir_light_oblique.ttf"

        /**
         * Formats with two decimals, so 3.5 becomes "3.50"; the dollar variant gives "$3.50".
         */
        const val MONEY_STRING_FORMAT = "%.2f"
        const val MONEY_STRING_FORMAT_WITH_DOLLAR = "$%.2f"

        /**
         * This is the literal text "null", not a null reference.
         */
        const val NULL_STRING = "null"
        const val TABULATION = "\t"
        const val LINE_BREAK = "\n"

        const val MAX_EMERGENCY_CONTACTS_COUNT = 8

        const val MIME_TYPE_IMAGE = "image/*"
        const val TYPE_TEXT_HTML = "text/html"

        const val ACCOUNTS_FEES_DEFAULT_DATE_RANGE = 14

        const val DEFAULT_PASSCODE_LENGTH = 4
        const val DEFAULT_PASSCODE_ATTEMPTS_LIMIT = 5

        const val CVC_LENGTH_MIN = 3
        const val CVC_LENGTH_MAX = 4

        const val SUPPORT_SUBJECT = "Acmeapp Android issue"
    }
}
