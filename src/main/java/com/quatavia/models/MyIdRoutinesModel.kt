/*
 * Holds five status-and-comment entries loaded from a DtoMyIdRoutines. fill passes each DTO value
 * through parseSoAAsString, and each status also through parseStatus. hasData then reports whether
 * any status was set. Only the religious-activities entry is wrapped in a DataField, so only it
 * can carry a required flag.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoMyIdRoutines
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.parsers.parseStatus
import com.quatavia.utils.validators.DataField
import com.quatavia.utils.validators.DataModelValidator

data class MyIdRoutinesModel(
    var dataToilet: MyIdStatusWithComment = MyIdStatusWithComment(),
    var dataChildren: MyIdStatusWithComment = MyIdStatusWithComment(),
    var dataAdults: MyIdStatusWithComment = MyIdStatusWithComment(),
    var dataFirstTime: MyIdStatusWithComment = MyIdStatusWithComment(),
    var dataOther: DataField<MyIdStatusWithComment> = DataField(MyIdStatusWithComment()),
) {
    fun fill(dto: DtoMyIdRoutines, requiredFields: Set<String>) {
        // A null DTO field leaves the status null rather than false, which hasData treats as
        // unanswered. fill mutates the existing entry objects instead of replacing them.
        dataToilet.status = dto.toiletTraining?.parseSoAAsString()?.parseStatus()
        dataChildren.status = dto.otherChildren?.parseSoAAsString()?.parseStatus()
        dataAdults.status = dto.otherAdults?.parseSoAAsString()?.parseStatus()
        dataFirstTime.status = dto.firstTime?.parseSoAAsString()?.parseStatus()
        dataOther.value.status = dto.religiousActivities?.parseSoAAsString()?.parseStatus()
        dataToilet.comment = dto.toiletTrainingComment?.parseSoAAsString() ?: ""
        dataChildren.comment = dto.otherChildrenComment?.parseSoAAsString() ?: ""
        dataAdults.comment = dto.otherAdultsComment?.parseSoAAsString() ?: ""
        dataFirstTime.comment = dto.firstTimeComment?.parseSoAAsString() ?: ""
        dataOther.value.comment = dto.religiousActivitiesComment?.parseSoAAsString() ?: ""
        // The required flag comes from whether requiredFields names "religious_activities".
        dataOther.isRequired = DataModelValidator.isRequired(requiredFields, "religious_activities")
    }

    /**
     * Comments are not checked, so an entry holding only a comment still counts as empty.
     */
    fun hasData(): Boolean {
        return dataToilet.status != null ||
                dataChildren.status != null ||
                dataAdults.status != null ||
                dataFirstTime.status != null ||
                dataOther.value.status != null
    }
}
