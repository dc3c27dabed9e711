/*
 * Turns a settings DTO into values for booking a child. Nulls become false, zero or empty strings,
 * and numbers are truncated to Int. Usable attachments become terms entries during construction.
 * The age bounds drive isInAgeRange and the text of getAgeDialogMessage, while additionalNeeds is
 * built for the child id passed in.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.R
import com.quatavia.network.dto.DtoBookMeSettings
import com.quatavia.utils.FamilyMembersUtil
import com.quatavia.utils.parseSoAAsString

class BookMeSettingsModel(dto: DtoBookMeSettings, childId: Long) {

    val showCapacity: Boolean = dto.showCapacity ?: false
    val email: String = dto.email.parseSoAAsString() ?: ""
    val phoneType: String = dto.phoneType.parseSoAAsString() ?: ""
    val phone: String = dto.phone.parseSoAAsString() ?: ""
    var termsList: List<BookMeTermsInfo> = emptyList()
    val additionalNeeds: AdditionalNeedsInfo = AdditionalNeedsInfo(childId = childId)

    /**
     * Mutable, so it can be changed after construction; it starts false when the DTO has no value.
     */
    var needImmunisation = dto.immunisationHistory ?: false
    val paymentRequired: Boolean = dto.paymentRequired ?: false
    val portionEnabled: Boolean = dto.paymentPortionEnabled ?: false
    val portionPercent: Int = dto.paymentPortionPercentage?.toInt() ?: 0
    val isForAgeRange: Boolean = dto.isForAgeRange ?: false
    val fromYear: Int = dto.ageFromYears?.toInt() ?: 0
    val toYear: Int = dto.ageToYears?.toInt() ?: 0
    val fromMonth: Int = dto.ageFromMonths?.toInt() ?: 0
    val toMonth: Int = dto.ageToMonths?.toInt() ?: 0

    init {
        // attachments without a file url or ids are skipped
        termsList = dto.attachments?.mapNotNull {
            // Checking url here also lets the lines below read it.hhFile without safe calls.
            if (it?.hhFile?.url == null) return@mapNotNull null
            val fileId = it.hhFile.id ?: return@mapNotNull null

            BookMeTermsInfo(
                name = it.name ?: "",
                id = it.id ?: return@mapNotNull null,
                attachment = FileInfoModel(it.hhFile.url, null, null, null, fileId)
            )
        } ?: emptyList()
    }

    /**
     * Age counts whole years only. With a range from 2y3m to 5y0m, ages 3 and 4 pass, while 2 and
     * 5 fail the month checks. The result is always true when no age range applies.
     */
    fun isInAgeRange(child: FamilyMemberModel): Boolean {
        if (!isForAgeRange) return true
        val age = child.age ?: 0
        return age >= fromYear && age <= toYear
                && !(age == fromYear && fromMonth > 1)
                && !(age == toYear && toMonth < 1)
    }

    fun getAgeDialogMessage(service: ServiceInfoModel?, context: Context): String {
        return context.getString(
            R.string.bm_age_range_event_message,
            service?.displayName ?: "",
            FamilyMembersUtil.getAgeRangeString(context, fromYear, fromMonth),
            FamilyMembersUtil.getAgeRangeString(context, toYear, toMonth)
        )
    }
}
