/*
 * Holds work hours, place, occupation and selected work days loaded from a DtoMyIdWorkInfo. fill
 * rebuilds each text field as a DataField whose required flag comes from requiredFields. It then
 * derives canHide and enabled from those flags and the loaded values, so it must run before either
 * is read. The display helpers format hours and days, and hasData reports whether anything was
 * entered.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.network.dto.DtoMyIdWorkDays
import com.quatavia.network.dto.DtoMyIdWorkInfo
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.validators.DataField
import com.quatavia.utils.validators.DataModelValidator

data class MyIdWorkInfo(
    var startTime: DataField<String> = DataField(""),
    var endTime: DataField<String> = DataField(""),
    var placeOfWork: DataField<String> = DataField(""),
    var occupation: DataField<String> = DataField(""),
    var workDays: DtoMyIdWorkDays = DtoMyIdWorkDays(),
) {
    /**
     * canHide and enabled are declared in the body, so equals, copy and toString ignore them.
     */
    var canHide: Boolean = false
    var enabled: Boolean = true
    fun fill(dtoWorkInfo: DtoMyIdWorkInfo, requiredFields: Set<String>) {
        startTime = DataField(
            dtoWorkInfo.workStart?.parseSoAAsString() ?: "",
            isRequired = DataModelValidator.isRequired(requiredFields, "work_start")
        )
        endTime = DataField(
            dtoWorkInfo.workFinish?.parseSoAAsString() ?: "",
            isRequired = DataModelValidator.isRequired(requiredFields, "work_finish")
        )
        placeOfWork = DataField(
            dtoWorkInfo.placeOfWork?.parseSoAAsString() ?: "",
            isRequired = DataModelValidator.isRequired(requiredFields, "place_of_work")
        )
        occupation = DataField(
            dtoWorkInfo.occupation?.parseSoAAsString() ?: "",
            isRequired = DataModelValidator.isRequired(requiredFields, "occupation")
        )
        // A missing workDays falls back to an empty DtoMyIdWorkDays.
        workDays = dtoWorkInfo.workDays ?: DtoMyIdWorkDays()
        canHide = !isAnyFieldRequired()
        // With no required field and every value blank, canHide is true and enabled is false. Any
        // required field forces enabled to true.
        enabled = !canHide || hasAnyInfo()
    }

    private fun hasAnyInfo(): Boolean {
        return startTime.value.isNotBlank() ||
                endTime.value.isNotBlank() ||
                placeOfWork.value.isNotBlank() ||
                occupation.value.isNotBlank() ||
                workDays.hasSelectedDay()
    }

    private fun isAnyFieldRequired(): Boolean {
        return startTime.isRequired || endTime.isRequired || placeOfWork.isRequired || occupation.isRequired
    }

    fun workHoursDisplayString(): String {
        // Returns an empty string only when both times are blank. With one time blank it still
        // yields, for example, "09:00 - ".
        return if (startTime.value.isBlank() && endTime.value.isBlank()) "" else "${startTime.value} - ${endTime.value}"
    }

    fun workDaysDisplay(context: Context): String {
        return workDays.getShortValuesList(context).joinToString(" ")
    }

    private fun hasWorkTime() = startTime.value.isNotBlank() || endTime.value.isNotBlank()

    fun hasData(): Boolean {
        return hasWorkTime() ||
                placeOfWork.value.isNotBlank() ||
                occupation.value.isNotBlank() ||
                workDays.hasSelectedDay()
    }
}
