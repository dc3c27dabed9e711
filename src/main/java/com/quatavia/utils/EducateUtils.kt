/*
 * Maps observations, planning cycles and program plannings into EducateBaseItemModel rows with an
 * id, title, subtitle, body text and a preview file. Missing texts become empty. Subtitles join a
 * name or dates to formatted dates with " // ". The preview is the first file whose logo preview
 * is not blank.
 */
package com.quatavia.utils

import com.quatavia.helpers.DateHelper
import com.quatavia.models.EducateBaseItemModel
import com.quatavia.network.dto.DtoCycleItem
import com.quatavia.network.dto.DtoObservationsResponse
import com.quatavia.network.dto.DtoPlanningItem
import com.quatavia.utils.parsers.EducateParser
import java.util.Date

class EducateUtils {

    val parseUtil = EducateParser()

    /**
     * A null bound is replaced by a placeholder, so having only an end date gives "No start date
     * // " followed by the formatted end date.
     */
    fun baseProgramPlanningDatesSubtitle(startDate: Date?, endDate: Date?) =
        "${if (startDate == null) noStartDateString else DateHelper.educateDateString(startDate)} // ${if (endDate == null) noEndDateString else DateHelper.educateDateString(endDate)}"

    companion object {

        val noStartDateString = "No start date"
        val noEndDateString = "No end date"

        /**
         * When the date is null, the date part is dropped and only the name remains.
         */
        fun baseEducateSubtitle(name: String, date: Date?) = buildString {
            append(name)
            if (date != null) append(" // ${DateHelper.educateDateString(date)}")
        }

    }

    /**
     * The observation subtitle always has a date part, unlike the planning-cycle subtitle, which
     * leaves it out when the parsed date is null.
     */
    fun buildBaseEducateModel(observationItem: DtoObservationsResponse.ObservationItem) =
        EducateBaseItemModel(
                           observationItem.id,
                         observationItem.title ?: "",
            (observationItem.userName ?: "")
                    + " // ${DateHelper.educateDateString(DateHelper.parseServerDate(observationItem.createdAt ?: ""))}",
            observationItem.observation ?: "",
            parseUtil.getHhFilesList(observationItem.hhFiles).firstWithPreview(),
        )

    /**
     * Files come straight from hhEvidence rather than through parseUtil. The preview is null when
     * the evidence or its files are missing.
     */
    fun buildBaseEducateModel(planningCycleItem: DtoCycleItem) =
        EducateBaseItemModel(
            planningCycleItem.id,
                         planningCycleItem.title ?: "",
             baseEducateSubtitle(planningCycleItem.userName ?: "",
                         DateHelper.parseServerDate(planningCycleItem.createdAt ?: "")),
            planningCycleItem.intentionalTeaching ?: "",
            planningCycleItem.hhEvidence?.hhFiles?.firstWithPreview(),
        )

    fun buildBaseEducateModel(programPlanningItem: DtoPlanningItem) =
        EducateBaseItemModel(
                                  programPlanningItem.id,
                                  programPlanningItem.name ?: "",
            baseProgramPlanningDatesSubtitle(
                                  programPlanningItem.startDate?.let { DateHelper.parseServerDate(it) },
                           programPlanningItem.endDate?.let { DateHelper.parseServerDate(it) }),
            programPlanningItem.description ?: "",
            parseUtil.getHhFilesList(programPlanningItem.hhFiles).firstWithPreview(),
        )
}
