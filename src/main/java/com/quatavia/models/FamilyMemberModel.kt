/*
 * Holds one family member's profile and derives display names, avatar, child or parent role and
 * bookable services from it. Identity is narrowed to id and the three name fields, so two
 * instances compare equal whenever those match, even if other fields differ.
 */
package com.quatavia.models

import com.quatavia.network.MemberType
import com.quatavia.utils.BookingUtil
import com.quatavia.utils.ViewsUtils
import java.io.Serializable

data class FamilyMemberModel(
    val id: Long,
    private val firstName: String,
    private val preferredName: String,
    private val name: String,
    val type: MemberType,
    var imageUrl: String?,
    val coverPicture: String?,
    val compactName: String,
    var hasImmunisation: Boolean,
    val bookMeId: ServiceSchemeId,
    val gender: String?,
    val age: Int?,
    val emergencyContactsCount: Int = 0,
    val servicesList: List<ServiceInfoModel>
) : Serializable {

    /**
     * Equality and hashCode use only id and the three name fields.
     */
    override fun equals(other: Any?): Boolean {
        val that = other as? FamilyMemberModel ?: return false
        if (this === that) return true
        return id == that.id && firstName == that.firstName && preferredName == that.preferredName &&
                name == that.name
    }

    override fun toString(): String {
        return "$id ${shortName} $age $gender"
    }

    fun getAvatarPlaceholder(): Int {
        return ViewsUtils.getAvatarPlaceholder(age, gender)
    }

    /**
     * Mixes the same four fields as equals, so equal members always hash alike; the mutable
     * imageUrl and hasImmunisation never affect the hash.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + firstName.hashCode()
        result = 31 * result + preferredName.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }

    /**
     * Uses preferredName unless it is blank, else firstName; e.g. a preferredName of " " gives
     * firstName.
     */
    val shortName: String
        get() {
            return when {
                preferredName.isNotBlank() -> preferredName
                else -> firstName
            }
        }

    /**
     * Falls through compactName, then name, then firstName, taking the first one that is not
     * blank.
     */
    val fullName: String
        get() {
            return when {
                compactName.isNotBlank() -> compactName
                name.isNotBlank() -> name
                else -> firstName
            }
        }

    fun hasAvatar(): Boolean = !imageUrl.isNullOrBlank()

    val isChild: Boolean
        get() = type == MemberType.CHILD

    val isParent: Boolean
        get() = type == MemberType.PARENT

    /**
     * Empty unless bookMeId.id is positive; otherwise only the services BookingUtil reports as
     * enabled.
     */
    val bookMeServices: List<ServiceInfoModel>
        get() = if (bookMeId.id > 0) BookingUtil.filterBookMeEnabledServices(servicesList) else emptyList()

    fun hasBookMeServices(): Boolean {
        return bookMeServices.isNotEmpty()
    }

    /**
     * Limit of 8: a count of 7 allows another contact, 8 does not.
     */
    fun canAddMoreEmergencyContacts(): Boolean {
        return emergencyContactsCount < 8
    }

    fun toPairWithFirstService(): SelectedChildServicePair? {
        val firstService = servicesList.firstOrNull() ?: return null

        return SelectedChildServicePair(this, firstService)
    }

    /**
     * Matches by service id only, not by object equality.
     */
    fun hasService(service: ServiceInfoModel): Boolean {
        return servicesList.any { it.id == service.id }
    }
}
