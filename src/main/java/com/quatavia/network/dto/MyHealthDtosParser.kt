/*
 * Turns JSON elements of health record sections into typed DTOs through one shared Gson instance,
 * with one method per section. Each method maps the element straight to its class by reflection.
 * When Gson throws, the method returns that class's no-argument instance instead. Callers
 * therefore never see a parse exception, and they cannot tell a failed parse from an empty
 * section.
 */
package com.quatavia.network.dto

import com.google.gson.Gson
import com.google.gson.JsonElement

class MyHealthDtosParser {
    /**
     * Default Gson with no custom adapters, reused by every method below.
     */
    val gson: Gson = Gson()

    /**
     * For example, passing a JSON array here makes Gson's reflective adapter throw, so the method
     * returns an empty MhGeneralInfoDto.
     */
    fun parseMhGeneralInfo(element: JsonElement): MhGeneralInfoDto = try {
        gson.fromJson(element, MhGeneralInfoDto::class.java)
    } catch (e: Exception) {
        MhGeneralInfoDto()
    }


    fun parseMhAuthorizationInfo(element: JsonElement): MhAuthorisationInfoDto = try {
        gson.fromJson(element, MhAuthorisationInfoDto::class.java)
    } catch (e: Exception) {
        MhAuthorisationInfoDto()
    }

    fun parseMhMedicare(element: JsonElement): MhMedicareInfoDto = try {
        gson.fromJson(element, MhMedicareInfoDto::class.java)
    } catch (e: Exception) {
        MhMedicareInfoDto()
    }

    fun parseMhAsthma(element: JsonElement): MhAsthmaDto = try {
        gson.fromJson(element, MhAsthmaDto::class.java)
    } catch (e: Exception) {
        MhAsthmaDto()
    }

    fun parseMhAnaphylaxisInfo(element: JsonElement): MhAnaphylaxisInfoDto = try {
        gson.fromJson(element, MhAnaphylaxisInfoDto::class.java)
    } catch (e: Exception) {
        MhAnaphylaxisInfoDto()
    }

    fun parseMhMedicalOperations(element: JsonElement): MhMedicalOperationsDto = try {
        gson.fromJson(element, MhMedicalOperationsDto::class.java)
    } catch (e: Exception) {
        MhMedicalOperationsDto()
    }

    /**
     * On failure this yields a MhMedicationsDto whose fields are all null.
     */
    fun parseMhMedications(element: JsonElement): MhMedicationsDto = try {
        gson.fromJson(element, MhMedicationsDto::class.java)
    } catch (e: Exception) {
        MhMedicationsDto()
    }

    fun parseMhDietRequirements(element: JsonElement): MhDietRequirementsDto = try {
        gson.fromJson(element, MhDietRequirementsDto::class.java)
    } catch (e: Exception) {
        MhDietRequirementsDto()
    }

    fun parseMhBehaviourInfo(element: JsonElement): MhBehaviourDto = try {
        gson.fromJson(element, MhBehaviourDto::class.java)
    } catch (e: Exception) {
        MhBehaviourDto()
    }

    fun parseMhImmunisation(element: JsonElement): MhImmunisation = try {
        gson.fromJson(element, MhImmunisation::class.java)
    } catch (e: Exception) {
        MhImmunisation()
    }
}
