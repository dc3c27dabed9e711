/*
 * Carries one disclaimer condition decoded by Gson, with a clone that gives an independent copy of
 * its only mutable field.
 */
package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class DtoDisclaimerServiceCondition (
    /**
     * "conditions": [
    {
    "id": 2,
    "position": 1,
    "accepted": null,
    "is_mandatory": true,
    "name": "Manadtory condition",
    "child_id": 1
    }
    */


    @SerializedName("accepted")
    var accepted: Boolean?,

    @SerializedName("child_id")
    val childId: Long,

    @SerializedName("id")
    val id: Long,

    @SerializedName("is_mandatory")
    val isMandatory: Boolean?,

    @SerializedName("name")
    val name: JsonElement?,

    @SerializedName("position")
    val position: Int?
): Serializable {
    /**
     * Passes every field through the constructor, so setting accepted on the copy leaves the
     * original unchanged, while name still points at the same JsonElement.
     */
    fun clone(): DtoDisclaimerServiceCondition =
        DtoDisclaimerServiceCondition(accepted=accepted, childId=childId, id=id, isMandatory=isMandatory, name=name, position=position)
}
