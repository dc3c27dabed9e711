/*
 * Maps identity and world sections of a profile from JSON into DTOs with one shared Gson. Most
 * methods return the class's empty instance when parsing throws. The bank and other-world parsers
 * return null instead, so callers must handle absence there. Education works differently: it takes
 * the enclosing object, reads its education array and returns a list.
 */
package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken

class MyIdentityDtoParser {
    val gson: Gson = Gson()

    companion object {
        // The key parseEducation reads; the array must sit directly under it.
        const val FIELD_EDUCATION = "education"
    }

    fun parseResidence(element: JsonElement): DtoMyIdResidence = try {
        gson.fromJson(element, DtoMyIdResidence::class.java)
    } catch (e: Exception) {
        DtoMyIdResidence()
    }


    fun parseIdentifiers(element: JsonElement): DtoMyIdIdentifiers = try {
        gson.fromJson(element, DtoMyIdIdentifiers::class.java)
    } catch (e: Exception) {
        DtoMyIdIdentifiers()
    }

    fun parseRelationship(element: JsonElement): DtoMyIdRelationshipInfo = try {
        gson.fromJson(element, DtoMyIdRelationshipInfo::class.java)
    } catch (e: Exception) {
        DtoMyIdRelationshipInfo()
    }

    fun parseContactDetails(element: JsonElement): DtoMyIdContactDetails = try {
        gson.fromJson(element, DtoMyIdContactDetails::class.java)
    } catch (e: Exception) {
        DtoMyIdContactDetails()
    }

    fun parseHeritageInfo(element: JsonElement): DtoMyIdentityHeritageInfo = try {
        gson.fromJson(element, DtoMyIdentityHeritageInfo::class.java)
    } catch (e: Exception) {
        DtoMyIdentityHeritageInfo()
    }

    fun parseWorkInfo(element: JsonElement): DtoMyIdWorkInfo = try {
        gson.fromJson(element, DtoMyIdWorkInfo::class.java)
    } catch (e: Exception) {
        DtoMyIdWorkInfo()
    }

    /**
     * Unlike the methods above, a failure here yields null rather than an empty DTO.
     */
    fun parseBankInfo(element: JsonElement): DtoMyWorldContactBankInfo? = try {
        gson.fromJson(element, DtoMyWorldContactBankInfo::class.java)
    } catch (e: Exception) {
        null
    }

    fun parseWorldOtherInfo(element: JsonElement): DtoMyWorldOtherInfo? = try {
        gson.fromJson(element, DtoMyWorldOtherInfo::class.java)
    } catch (e: Exception) {
        null
    }

    fun parseEducation(element: JsonObject): List<DtoMyIdEducation> = try {
        // Both checks guard getAsJsonArray. For example, {"education": {}} fails isJsonArray and
        // returns an empty list without reaching Gson.
        if (element.has(FIELD_EDUCATION) && element.get(FIELD_EDUCATION).isJsonArray)
            // The TypeToken keeps the element type List<DtoMyIdEducation>, which a plain class
            // literal would lose to erasure.
            gson.fromJson<List<DtoMyIdEducation>>(
                element.getAsJsonArray(FIELD_EDUCATION),
                object : TypeToken<List<DtoMyIdEducation>>() {}.type
            ) else emptyList()
    } catch (e: Exception) {
        emptyList()
    }
}
