package com.quatavia.models

import android.content.Context
import com.quatavia.network.dto.DtoProfileGeneralAddress
import com.quatavia.utils.ProfileUtils

/**
 * Data class, so equals/hashCode/copy use only the constructor fields; fulAddress is derived from
 * addresses once at construction and is not part of equality. Only the first address, phone and
 * email are ever shown. Empty lists give "" rather than null, so hasDisplayData treats a missing
 * phone or email like a blank one. Title and type do not count towards hasDisplayData.
 */
data class CiHealthServiceModel(
    val serviceName: String,
    val title: String,
    val type: String,
    val firstName: String,
    val lastName: String,
    val syncToAll: Boolean?,
    val addresses: List<DtoProfileGeneralAddress>?,
    val emailsList: List<String>,
    val phonesList: List<PhoneInfo>
) {
    /** Полный адрес, собранный из первого элемента addresses. */
    val fulAddress: ProfileFullAddress? =
        addresses?.firstOrNull()?.toFullAddress()

    /**
     * Display-name через единый билдер.
     */
    val displayName: String
        get() = ProfileUtils.buildDisplayName(firstName, lastName, null, title, emptyList())

    /** Основной номер (первый из списка). */
    val phoneNumber: String get() = phonesList.firstOrNull()?.number ?: ""

    /** Основной email (первый из списка). */
    val email: String get() = emailsList.firstOrNull() ?: ""

    /**
     * Есть ли данные для имени: display-name или тип.
     */
    fun hasNameData(): Boolean = displayName.isNotBlank() || type.isNotBlank()

    /**
     * Краткая отображаемая строка адреса; пустая, если адреса нет.
     */
    fun getDisplayAddress(context: Context): String =
        fulAddress?.getShortDisplayString(context).orEmpty()

    /**
     * Есть ли хоть какие-то данные для отображения
     * (название, имя, фамилия, email, телефон или адрес).
     */
    fun hasDisplayData(): Boolean =
        serviceName.isNotBlank()
            || firstName.isNotBlank()
            || lastName.isNotBlank()
            || email.isNotBlank()
            || phoneNumber.isNotBlank()
            || (fulAddress?.hasShortAddressItems() == true)

}
