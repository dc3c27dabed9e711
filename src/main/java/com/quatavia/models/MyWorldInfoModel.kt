/*
 * Turns a DtoMyWorldResponse into the data for one family member: migration state, age (0 when
 * absent), the server's required-field lists and a list of participant contacts. Each raw
 * participant JSON object is decoded with Gson and classified by its keys into a child, parent,
 * second-parent or emergency-contact model. It is then given the matching required-field set and
 * filled. Entries that are null or fail to decode are left out of contacts.
 */
package com.quatavia.models

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.quatavia.network.dto.DtoMyWorldParticipant
import com.quatavia.network.dto.DtoMyWorldResponse

class MyWorldInfoModel(
        dto: DtoMyWorldResponse,
        val member: FamilyMemberModel,
        val serviceScheme: ServiceSchemeId) {
    companion object {
        const val FIELD_iS_PARENT_1 = "is_parent_1"
        const val FIELD_CHILD_ID = "hh_child_id"
        const val FIELD_CARDS = "health_care_cards"
    }

    val migrationCompleted = dto.hwMigrationCompleted
    val age = dto.age ?: 0
    val requiredFields = dto.requiredFields
    /**
     * Declared after requiredFields because property initializers run in order and
     * parseParticipantsList reads requiredFields; declared above it, it would see null.
     */
    val contacts = parseParticipantsList(dto.participants, member.isParent)

    private fun parseParticipantsList(
            jsonList: List<JsonObject?>?,
            isParent: Boolean
    ): List<MyWorldEmergencyContact> {
        val contactsList = mutableListOf<MyWorldEmergencyContact>()

        jsonList?.forEach {
            if (it != null) {
                val participantDto = jsonToDto(it)
                if (participantDto != null) {
                    val field = getEmergencyContactFieldByJsonElement(it, isParent)
                    // Emergency contacts of a parent member take the careGiver key list, and every
                    // other entry takes the emergencyContact list, with an empty set when the list
                    // is missing. This is assigned before fill, which reads requiredFields in
                    // MyWorldEmergencyContactBasic.
                    if (field is MyWorldParticipantEC && isParent) {
                        field.requiredFields = requiredFields?.careGiver?.toSet() ?: setOf()
                    } else {
                        field.requiredFields = requiredFields?.emergencyContact?.toSet() ?: setOf()
                    }
                    // MyWorldParticipantParent2 also receives the raw JSON object through its
                    // two-argument fill.
                    if (field is MyWorldParticipantParent2) {
                        field.fill(participantDto, it)
                    } else {
                        field.fill(participantDto)
                    }
                    contactsList.add(field)

                }

            }
        }
        return contactsList
    }

    private fun getEmergencyContactFieldByJsonElement(json: JsonObject, isParent: Boolean): MyWorldEmergencyContact {
        return when {
            // Child entries are recognised only for a parent member; for example, {"hh_child_id":
            // 42} with isParent true gives MyWorldParticipantChild(42).
            isParent && json.has(FIELD_CHILD_ID)
                    && json[FIELD_CHILD_ID].isJsonPrimitive -> {
                val childId = json[FIELD_CHILD_ID].asLong
                MyWorldParticipantChild(childId)
            }
            json.has(FIELD_iS_PARENT_1) && json[FIELD_iS_PARENT_1].isJsonPrimitive -> {
                // is_parent_1 true seen by a non-parent gives MyWorldParticipantParent.
                // is_parent_1 false, or any such entry seen by a parent, gives
                // MyWorldParticipantParent2.
                if (json[FIELD_iS_PARENT_1].asBoolean && !isParent) {
                    MyWorldParticipantParent()
                } else {
                    MyWorldParticipantParent2()
                }
            }
            else -> {
                // if the code gets here -> it is EC
                MyWorldParticipantEC()
            }
        }
    }

    private fun jsonToDto(jsonObject: JsonObject?): DtoMyWorldParticipant? {
        return if (jsonObject == null) {
            null
        } else {
            // A decode failure is printed and yields null, which makes parseParticipantsList skip
            // the entry.
            Gson()
                    .let {
                        try {
                            it.fromJson(
                                    jsonObject,
                                    DtoMyWorldParticipant::class.java
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                            null
                        }
                    }
        }
    }
}
