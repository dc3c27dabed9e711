/*
 * Holds a contact address as eleven DataField string values and converts it to display text, to a
 * DtoBaseProfileContactAddress and to a Gson JsonObject. fill and fillMyIdentity load every field
 * from a DTO, with fillMyIdentity also deciding a second DataField argument from a set of keys.
 * displayString builds a long form and getShortDisplayString a shorter one, both resolving stored
 * codes to text through the map singletons, which is why they need a Context.
 * getShortOrFullDisplayString picks between the two by checking whether any house, number, level
 * or floor field is filled.
 */
package com.quatavia.models

import android.content.Context
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.R
import com.quatavia.network.dto.DtoBaseProfileContactAddress
import com.quatavia.singleton.maps.AddressUnitsMap
import com.quatavia.singleton.maps.CountryMap
import com.quatavia.singleton.maps.FloorUnitsMap
import com.quatavia.singleton.maps.StateMap
import com.quatavia.singleton.maps.StreetUnitsMap
import com.quatavia.utils.StringUtilsHH
import com.quatavia.utils.validators.DataField
import java.io.Serializable

data class ProfileFullAddress(
    var country: DataField<String> = DataField(""),
        var houseType: DataField<String> = DataField(""),
        var houseNumber: DataField<String> = DataField(""),
        var streetNumber: DataField<String> = DataField(""),
        var floorUnit: DataField<String> = DataField(""),
        var levelNumber: DataField<String> = DataField(""),
        var postcode: DataField<String> = DataField(""),
        var state: DataField<String> = DataField(""),
        var street: DataField<String> = DataField(""),
        var streetUnit: DataField<String> = DataField(""),
        var suburb: DataField<String> = DataField(""),
) : Serializable {
    /**
     * Builds a new address from another by calling copy() on each of its eleven fields, passed in
     * the same order as the primary constructor's parameters.
     */
    constructor(address: ProfileFullAddress) : this(
        address.country.copy(),
        address.houseType.copy(),
        address.houseNumber.copy(),
        address.streetNumber.copy(),
        address.floorUnit.copy(),
        address.levelNumber.copy(),
        address.postcode.copy(),
        address.state.copy(),
        address.street.copy(),
        address.streetUnit.copy(),
        address.suburb.copy(),
    )

    /**
     * Assembles the long form in a fixed order: house part, level part, street part, suburb,
     * state, country, postcode. Each later part is joined onto the text so far with
     * StringUtilsHH.addStringWithDelimiter and a single space.
     */
    fun displayString(context: Context): String? {
        var addressString = StringBuilder()
        // House types that AddressUnitsMap reports as having no number are shown only by their
        // mapped text, so houseNumber is ignored for them.
        addressString = if (AddressUnitsMap.isTypeWithoutNumberInfo(houseType.value)) {
            StringBuilder(
                AddressUnitsMap.getInstance(context).getStringKeyParam(
                    houseType.value
                )
            )
        } else if (houseNumber.value.isBlank() && houseType.value.isBlank()) {
            // With neither a house type nor a house number, the address starts empty and the next
            // parts are joined onto an empty string.
            StringBuilder()
        } else {
            // Otherwise the mapped house type, with the raw type as the second argument, is
            // followed by a space and the number. A blank type with a number such as "12" still
            // yields the mapped text of "" followed by " 12".
            StringBuilder(
                AddressUnitsMap.getInstance(context)
                    .getStringKeyParam(houseType.value, houseType.value)
            ).append(" ").append(houseNumber.value)
        }
        // The level part is the floor unit's mapped label, with the hint_level string as the
        // second argument, then a space, the level number and a trailing comma. It is added when
        // either field is non-blank.
        if (levelNumber.value.isNotBlank() || floorUnit.value.isNotBlank()) {
            addressString = StringBuilder(
                StringUtilsHH.addStringWithDelimiter(
                    " ", addressString.toString(),
                    FloorUnitsMap.getInstance(context).getStringKeyParam(
                        floorUnit.value,
                        context.getString(R.string.hint_level)
                    ).toString() + " " + levelNumber.value + ","
                )
            )
        }
        // The street segment is streetNumber, street and the mapped street unit, with "St" as the
        // second argument, plus a comma. For streetNumber "5" and street "Main", it starts "5 Main
        // ". Without a street, streetNumber and streetUnit are not shown.
        if (street.value.isNotBlank()) {
            val streetString =
                "${streetNumber.value} ${street.value} ${
                    StreetUnitsMap.getInstance(context).getStringKeyParam(streetUnit.value, "St")
                },"
            addressString = StringBuilder(
                StringUtilsHH.addStringWithDelimiter(
                    " ",
                    addressString.toString(),
                    streetString
                )
            )
        }
        // The suburb, and later the postcode, are passed to the helper without a blank check,
        // unlike state and country.
        addressString = StringBuilder(
            StringUtilsHH.addStringWithDelimiter(
                " ",
                addressString.toString(),
                suburb.value
            )
        )
        if (state.value.isNotBlank()) {
            addressString = StringBuilder(
                StringUtilsHH.addStringWithDelimiter(
                    " ",
                    addressString.toString(),
                    StateMap.getInstance(context).getStringKeyParam(state.value, state.value)
                        .toString()
                )
            )
        }
        if (country.value.isNotBlank()) {
            addressString = StringBuilder(
                StringUtilsHH.addStringWithDelimiter(
                    " ",
                    addressString.toString(),
                    CountryMap.getInstance(context).getStringKeyParam(country.value, country.value)
                        .toString()
                )
            )
        }
        addressString = StringBuilder(
            StringUtilsHH.addStringWithDelimiter(
                " ",
                addressString.toString(),
                postcode.value
            )
        )
        return addressString.toString()
    }

    /**
     * The short form starts from the street, joins the suburb with ", ", then adds the mapped
     * state and country with spaces; numbers, units, level and postcode are not included.
     */
    fun getShortDisplayString(context: Context): String? {
        var addressString = street.value
        if (suburb.value.isNotBlank()) addressString = StringUtilsHH.addStringWithDelimiter(
            ", ",
            addressString,
            suburb.value
        )
        if (state.value.isNotBlank()) addressString = StringUtilsHH.addStringWithDelimiter(
            " ",
            addressString,
            StateMap.getInstance(context).getStringKeyParam(state.value, state.value).toString()
        )
        if (country.value.isNotBlank()) addressString = StringUtilsHH.addStringWithDelimiter(
            " ",
            addressString,
            CountryMap.getInstance(context).getStringKeyParam(country.value, country.value)
                .toString()
        )
        return addressString
    }

    /**
     * Checks the fields that only the long form prints.
     */
    private fun hasFullAddressItems(): Boolean {
        return houseType.value.isNotBlank() || streetNumber.value.isNotBlank() || houseNumber.value.isNotBlank() || levelNumber.value.isNotBlank() || floorUnit.value.isNotBlank()
    }

    /**
     * Postcode counts here even though getShortDisplayString does not print it.
     */
    fun hasShortAddressItems(): Boolean {
        return street.value.isNotBlank() || suburb.value.isNotBlank() || country.value.isNotBlank() || state.value.isNotBlank() || postcode.value.isNotBlank()
    }

    fun hasData(): Boolean {
        return hasShortAddressItems() || hasFullAddressItems()
    }

    /**
     * For example, an address with only street and suburb gets the short form; filling any house
     * type, street number, house number, level or floor unit switches to displayString.
     */
    fun getShortOrFullDisplayString(context: Context): String? {
        return if (hasFullAddressItems()) {
            displayString(context)
        } else getShortDisplayString(context)
    }

    /**
     * Replaces every field with a new DataField. A null DTO or null values give empty strings.
     * Street, suburb, state and postcode get a second argument that is true only when
     * requiredFields contains the matching "contact_address[...]" key, such as
     * "contact_address[street]".
     */
    fun fillMyIdentity(
        me: DtoBaseProfileContactAddress?,
        requiredFields: Set<String>
    ) {
        country = DataField(me?.country ?: "")
        houseType = DataField(me?.unit ?: "")
        houseNumber = DataField(me?.houseNumber ?: "")
        floorUnit = DataField(me?.floorUnit ?: "")
        levelNumber = DataField(me?.levelNumber ?: "")
        streetNumber = DataField(me?.streetNumber ?: "")
        street = DataField(
            me?.street ?: "", requiredFields.contains(
                "contact_address" + "[street]"
            )
        )
        streetUnit = DataField(me?.streetUnit ?: "")
        suburb = DataField(
            me?.suburb ?: "", requiredFields.contains(
                "contact_address" + "[suburb]"
            )
        )
        country = DataField(me?.country ?: "")
        state = DataField(
            me?.state ?: "", requiredFields.contains(
                "contact_address" + "[state]"
            )
        )
        postcode = DataField(
            me?.postcode ?: "", requiredFields.contains(
                "contact_address" + "[postcode]"
            )
        )
    }

    /**
     * Same mapping as fillMyIdentity but without the second DataField argument; the DTO's unit is
     * stored in houseType.
     */
    fun fill(me: DtoBaseProfileContactAddress?) {
        country = DataField(me?.country ?: "")
        houseType = DataField(me?.unit ?: "")
        houseNumber = DataField(me?.houseNumber ?: "")
        floorUnit = DataField(me?.floorUnit ?: "")
        levelNumber = DataField(me?.levelNumber ?: "")
        streetNumber = DataField(me?.streetNumber ?: "")
        street = DataField(me?.street ?: "")
        streetUnit = DataField(me?.streetUnit ?: "")
        suburb = DataField(me?.suburb ?: "")
        country = DataField(me?.country ?: "")
        state = DataField(me?.state ?: "")
        postcode = DataField(me?.postcode ?: "")
    }

    /**
     * houseType is sent as unit, mirroring how fill reads it back.
     */
    fun toDto(): DtoBaseProfileContactAddress {
        return DtoBaseProfileContactAddress(
            country = country.value,
            floorUnit = floorUnit.value,
            houseNumber = houseNumber.value,
            levelNumber = levelNumber.value,
            streetNumber = streetNumber.value,
            postcode = postcode.value,
            state = state.value,
            street = street.value,
            streetUnit = streetUnit.value,
            suburb = suburb.value,
            unit = houseType.value
        )
    }

    /**
     * Serialises the DTO to a JSON string and parses it back as a JsonObject; any exception during
     * this round trip returns null.
     */
    fun toDtoJsonObject(): JsonObject? {
        val gson = Gson()
        return try {
            gson.fromJson(gson.toJson(toDto()), JsonObject::class.java)
        } catch (e: Exception) {
            null
        }
    }
}
