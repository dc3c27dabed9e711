/*
 * Six identity field kinds, named for the file, text or expiry they hold.
 */
package com.quatavia.network.dto

enum class MyIdentityFields {
    JUST_FILE,
    JUST_TEXT,
    DRIVER_LICENCE,
    FILE_TEXT,
    FILE_TEXT_EXPIRY,
    PASSPORT
}
