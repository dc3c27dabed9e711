/*
 * Lists the three phone kinds, MOBILE, HOME and WORK, that PhoneInfo.type can hold.
 */
package com.quatavia.models

enum class PhoneType {
    MOBILE, HOME, WORK
}
