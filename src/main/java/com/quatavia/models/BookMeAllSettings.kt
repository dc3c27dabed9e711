/*
 * Holds up to three settings models, one each for the Vac, Bsc and Asc types, and any of them may
 * be null. Both constructors tag every model with the same child id; one reads a DTO with a field
 * per type, the other searches a DTO list by type. The methods either route a type or event to its
 * setting or combine the settings for the types in use, with the types taken from a cart or from
 * three booleans. When settings are combined, terms lists are joined and the immunisation and
 * payment flags are OR-ed, always in Vac, Bsc, Asc order. A setting that is null is skipped or
 * counts as false.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoBookAllMeSettings
import com.quatavia.network.dto.DtoBookMeSettings
import com.quatavia.utils.BookingUtil

/**
 * Only vacSetting is public, and getPaymentSetting also falls back to it.
 */
class BookMeAllSettings(val vacSetting: BookMeSettingsModel?,
                        private val bscSetting: BookMeSettingsModel?,
                        private val ascSetting: BookMeSettingsModel?) {

    /**
     * A DTO field that is null leaves that setting null.
     */
    constructor(dto: DtoBookAllMeSettings, childId: Long) : this(
            dto.vac?.let { BookMeSettingsModel(it, childId) },
            dto.bsc?.let { BookMeSettingsModel(it, childId) },
            dto.asc?.let { BookMeSettingsModel(it, childId) })

    /**
     * A type that findSetting does not match stays null.
     */
    constructor(dtoList: List<DtoBookMeSettings>, childId: Long) : this(
            BookingUtil.findSetting(dtoList, BookMeSettingType.Vac)?.let { BookMeSettingsModel(it, childId) },
            BookingUtil.findSetting(dtoList, BookMeSettingType.Bsc)?.let { BookMeSettingsModel(it, childId) },
            BookingUtil.findSetting(dtoList, BookMeSettingType.Asc)?.let { BookMeSettingsModel(it, childId) })

    fun getSetting(type: BookMeSettingType): BookMeSettingsModel? {
        return when(type) {
            BookMeSettingType.Vac -> vacSetting
            BookMeSettingType.Bsc -> bscSetting
            BookMeSettingType.Asc -> ascSetting
        }
    }

    /**
     * A null parsedType ends the call with null through the early return inside the when subject.
     */
    fun getSetting(event: BookMeEvent): BookMeSettingsModel? {
        return when (event.settingTypeInfo.parsedType ?: return null) {
            BookMeSettingType.Vac -> vacSetting
            BookMeSettingType.Bsc -> bscSetting
            BookMeSettingType.Asc -> ascSetting
        }
    }

    /**
     * The three flags record whether any cart event is of each type, so each setting appears at
     * most once however many events share it. A cart holding only Bsc events gives [bscSetting],
     * or an empty list if bscSetting is null. An empty cart gives an empty list.
     */
    fun settings(bookingCart: List<BookMeEvent>) : List<BookMeSettingsModel> {
        var vac = false
        var bsc = false
        var asc = false
        for (event in bookingCart) {
            vac = vac || event.settingTypeInfo.isType(BookMeSettingType.Vac)
            bsc = bsc || event.settingTypeInfo.isType(BookMeSettingType.Bsc)
            asc = asc || event.settingTypeInfo.isType(BookMeSettingType.Asc)
        }
        val result = ArrayList<BookMeSettingsModel>()
        if (vac)
            vacSetting?.let {
                result.add(it)
            }
        if (bsc)
            bscSetting?.let {
                result.add(it)
            }
        if (asc)
            ascSetting?.let {
                result.add(it)
            }
        return result
    }

    /**
     * This returns one entry per setting from settings(), in the same order and with the same
     * length.
     */
    fun additionalNeeds(bookingCart: List<BookMeEvent>) : List<AdditionalNeedsInfo> {
        return settings(bookingCart).map { it.additionalNeeds }
    }

    /**
     * Terms are concatenated per setting in Vac, Bsc, Asc order. Duplicates across settings are
     * kept.
     */
    fun terms(bookingCart: List<BookMeEvent>) : List<BookMeTermsInfo> {
        val result = ArrayList<BookMeTermsInfo>()
        for (value in settings(bookingCart))
            result.addAll(value.termsList)
        return result
    }

    /**
     * This is the flag-driven form of the cart version; BookMeBookingInfo passes whether each of
     * its event lists is non-empty.
     */
    fun terms(vac: Boolean, bsc: Boolean, asc: Boolean) : List<BookMeTermsInfo> {
        val result = ArrayList<BookMeTermsInfo>()
        if (vac)
            vacSetting?.let {
                result.addAll(it.termsList)
            }
        if (bsc)
            bscSetting?.let {
                result.addAll(it.termsList)
            }
        if (asc)
            ascSetting?.let {
                result.addAll(it.termsList)
            }
        return result
    }

    /**
     * The result is true only if a requested type has a non-null setting that needs immunisation.
     * For example, vac=true with a null vacSetting and the other flags false gives false.
     */
    fun needImmunisation(vac: Boolean, bsc: Boolean, asc: Boolean) : Boolean {
        return (vac && vacSetting?.needImmunisation == true) ||
                (bsc && bscSetting?.needImmunisation == true) ||
                (asc && ascSetting?.needImmunisation == true)
    }

    /**
     * This uses the same OR-of-requested-types rule as needImmunisation, applied to
     * paymentRequired.
     */
    fun needPayment(vac: Boolean, bsc: Boolean, asc: Boolean) : Boolean {
        return (vac && vacSetting?.paymentRequired == true) ||
                (bsc && bscSetting?.paymentRequired == true) ||
                (asc && ascSetting?.paymentRequired == true)
    }

    /**
     * Only the first cart event decides. The asc flag is checked before bsc, so an event flagged
     * as both returns ascSetting. An empty cart, or an event where neither flag equals true,
     * returns vacSetting.
     */
    fun getPaymentSetting(cartList: List<BookMeEvent>) : BookMeSettingsModel? {
        val event = cartList.firstOrNull() ?: return vacSetting
        if (event.settingTypeInfo.asc == true)
            return ascSetting
        if (event.settingTypeInfo.bsc == true)
            return bscSetting
        return vacSetting
    }

}
