/*
 * Holds a person's identity details as DataField values and fills them from either of two server
 * DTOs. Both fill overloads parse each element to a string, falling back to an empty string, and
 * pass the parsed birthday through updateBirthday so that age stays in step with it. First and
 * last names keep their existing fields and change only their value. Optional fields are rebuilt
 * with a required flag looked up in requiredFields. Callers then derive display names, a formatted
 * birth date and the routines decision from this state.
 */
package com.quatavia.models

import com.quatavia.helpers.DateHelper
import com.quatavia.network.dto.DtoMyIdIdentifiers
import com.quatavia.network.dto.DtoMyWorldParticipant
import com.quatavia.utils.DateUtil
import com.quatavia.utils.ParserUtil
import com.quatavia.utils.ProfileUtils
import com.quatavia.utils.parseSoAAsString
import com.quatavia.utils.validators.DataField
import java.util.Date

data class MyIdIdentifiersModel(
    var title: String = "",
    var firstName: DataField<String> = DataField("", isRequired = true),
    var lastName: DataField<String> = DataField("", isRequired = true),
    var middleName: DataField<String> = DataField(""),
    var preferredName: DataField<String> = DataField(""),
    var priorName: MyIdPriorNameModel = MyIdPriorNameModel(),
    var gender: DataField<String> = DataField(""),
    var birthday: DataField<Date?> = DataField(null, isRequired = true),
    var age: Int = 0,
) {
    companion object {
        /**
         * Age in whole years below which shouldHaveRoutinesSection returns true.
         */
        const val ROUTINES_AGE = 6
    }

    fun fill(
        myWorldParticipantDto: DtoMyWorldParticipant,
        requiredFields: Set<String>
    ) {
        title = myWorldParticipantDto.title?.parseSoAAsString() ?: ""
        // First and last names are set in place, so their DataField objects, with isRequired =
        // true from construction, survive every fill.
        firstName.value =
            ParserUtil.parseStringFromJsonElementStringOrArray(myWorldParticipantDto.firstName)
                ?: ""
        lastName.value =
            ParserUtil.parseStringFromJsonElementStringOrArray(myWorldParticipantDto.lastName)
                ?: ""
        // Replaced rather than updated so the required flag follows requiredFields; if the set
        // lacks a key such as middle_names, the field becomes optional.
        middleName = DataField(
            ParserUtil.parseStringFromJsonElementStringOrArray(myWorldParticipantDto.middleNames)
                ?: "",
            isRequired = requiredFields.contains("middle_names")
        )
        preferredName = DataField(
            ParserUtil.parseStringFromJsonElementStringOrArray(myWorldParticipantDto.preferredNames)
                ?: "",
            isRequired = requiredFields.contains("preferred_names")
        )
        gender = DataField(
            ParserUtil.parseStringFromJsonElementStringOrArray(myWorldParticipantDto.gender) ?: "",
            isRequired = requiredFields.contains("gender")
        )
        // This overload leaves priorName untouched. A null from the date parser clears the
        // birthday and resets age to 0.
        updateBirthday(
            DateHelper.parseServerDateShortNullable(
                ParserUtil.parseStringFromJsonElementStringOrArray(myWorldParticipantDto.birthday)
            )
        )
    }

    fun fill(
        dtoIdentifiers: DtoMyIdIdentifiers,
        requiredFields: Set<String>
    ) {
        title = dtoIdentifiers.title?.parseSoAAsString() ?: ""
        firstName.value =
            ParserUtil.parseStringFromJsonElementStringOrArray(dtoIdentifiers.firstName) ?: ""
        lastName.value =
            ParserUtil.parseStringFromJsonElementStringOrArray(dtoIdentifiers.lastName) ?: ""
        middleName = DataField(
            ParserUtil.parseStringFromJsonElementStringOrArray(dtoIdentifiers.middleNames) ?: "",
            isRequired = requiredFields.contains("middle_names")
        )
        preferredName = DataField(
            ParserUtil.parseStringFromJsonElementStringOrArray(dtoIdentifiers.preferredNames) ?: "",
            isRequired = requiredFields.contains("preferred_names")
        )
        gender = DataField(
            ParserUtil.parseStringFromJsonElementStringOrArray(dtoIdentifiers.gender) ?: "",
            isRequired = requiredFields.contains("gender")
        )
        // Only this overload fills priorName, passing the prior-name flag parsed the same way as
        // title.
        priorName.fill(dtoIdentifiers.priorNames, dtoIdentifiers.priorNameExist?.parseSoAAsString())
        updateBirthday(
            DateHelper.parseServerDateShortNullable(
                ParserUtil.parseStringFromJsonElementStringOrArray(dtoIdentifiers.birthday)
            )
        )
    }

    /**
     * Keeps age consistent with birthday; setting birthday.value directly elsewhere would leave
     * age stale.
     */
    fun updateBirthday(date: Date?) {
        if (date != null) {
            birthday.value = date
            // Only the whole-years part is kept, so a child born four years and eleven months ago
            // gets 4.
            age = DateUtil.calculateAge(date).years
        } else {
            birthday.value = null
            age = 0
        }
    }

    val dob: Date? get() = birthday.value

    fun fullName() = ProfileUtils.buildFullName(
        firstName = firstName.value,
        lastName = lastName.value,
        middleName = middleName.value,
    )

    /**
     * Falls back from preferred name to first name to last name; the last name is returned even if
     * blank, so the result can be empty.
     */
    fun getShortName(): String {
        if (preferredName.value.isNotBlank()) {
            return preferredName.value
        }
        if (firstName.value.isNotBlank()) {
            return firstName.value
        }
        return lastName.value
    }

    /**
     * Returns an empty string rather than null when no birthday is set.
     */
    val dobString: String get() {
        val dob = birthday.value
        if (dob != null) {
            return DateHelper.profileDateString(dob)
        }
        return ""
    }

    /**
     * A missing birthday leaves age 0, which also returns true; ages 5 and 6 return true and
     * false.
     */
    fun shouldHaveRoutinesSection() : Boolean {
        return age < ROUTINES_AGE
    }
}
