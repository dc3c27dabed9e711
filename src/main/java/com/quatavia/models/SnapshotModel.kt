/*
 * Holds a profile snapshot and turns its raw fields into display strings, some of which need a
 * Context to read resources. A null birthday or family status gives an empty string instead of
 * failing.
 */
package com.quatavia.models

import android.content.Context
import com.quatavia.R
import com.quatavia.helpers.DateHelper
import com.quatavia.utils.DateUtil
import com.quatavia.utils.ProfileUtils
import java.util.Date

data class SnapshotModel(
  val age: Int,
  val gender: String,
  val firstName: String,
  val preferredName: String,
  val lastName: String,
  val middleNames: List<String>,
  val birthday: Date?,
  val bloodType: BloodType,
  val medicareNumber: String,
  val crn: String,
  val familyStatus: WelfareFamilyMethod?,
  val phonesList: List<PhoneInfo>,
  val emailsList: List<String>,
) {

  /**
   * Returns the first phone of the given type, or null when none matches.
   */
  fun getPhoneInfo(type: PhoneType): PhoneInfo? {
    return phonesList.find { it.type == type }
  }

  fun getDisplayName(): String {
    return ProfileUtils.buildDisplayName(firstName, lastName, preferredName, middleNames)
  }

  /**
   * Returns empty when birthday is null; otherwise fills the template with years and month from
   * DateUtil.calculateAge.
   */
  fun getAgeString(context: Context): String {
    val currentBirthday = birthday ?: return ""
    val age = DateUtil.calculateAge(currentBirthday)
    return context.getString(R.string.profile_default_info_age_template, age.years, age.month)
  }

  val birthdayString: String get() {
    return birthday?.let { DateHelper.profileDateString(it) }.orEmpty()
  }

  /**
   * Returns empty when there is no family status; otherwise resolves that status's string
   * resource.
   */
  fun getFamilyStatusString(context: Context): String {
    return familyStatus?.let { context.getString(it.resId) }.orEmpty()
  }
}
