/*
 * Lists page kinds with a tag and an int code; typeMap[1] gives COP.
 */
package com.quatavia.models

enum class EducatePageType(val tag: String, val type: Int) {
    OBSERVATION("edu_observation", 0),
    COP("edu_cop", 1),
    PP("edu_pp", 2);

    companion object {
        val typeMap = values().associateBy(EducatePageType::type)
    }
}
