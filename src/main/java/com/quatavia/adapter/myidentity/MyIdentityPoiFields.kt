/*
 * Keeps eight distinct integer row-type constants, numbered 50 to 57, in a companion object, so
 * they can be read as compile-time constants without an instance.
 */
package com.quatavia.adapter.myidentity

class MyIdentityPoiFields {
    companion object {
        const val TYPE_POI_JUST_FILE = 50
        const val TYPE_CRN = 51
        const val TYPE_POI_PASSPORT = 52
        const val TYPE_POI_DRIVER_LICENCE = 53
        const val TYPE_POI_FILE_TEXT_EXPIRY = 54
        const val TYPE_POI_TAX_NUMBER = 55
        const val TYPE_POI_JUST_FILE_LAST = 56
        const val TYPE_POI_FILE_TEXT_EXPIRY_LAST = 57
    }
}
