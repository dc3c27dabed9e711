/*
 * An attendance whose type and indicator colour are switched to ABSENCES after the parent
 * constructor runs.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoBookMeHwEvent

class BookMeHwAbsence(dto: DtoBookMeHwEvent) : BookMeHwAttendance(dto) {

    init {
        type = EventFilter.ABSENCES
        mIndicatorColor = type.color
    }
}
