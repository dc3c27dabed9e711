package com.quatavia.network.dto

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * The localized fields arrive as flat arrays of locale then value pairs, with nulls allowed, so
 * they are kept as raw JsonElement.
 */
data class DtoDisclaimerServicesChildren(
    /**
     *
     * {
    "child_name": [
    "pl",
    "Child name",
    "en-US",
    "Child name"
    ],
    "conditions": [
    {
    "id": 1,
    "position": 2,
    "accepted": null,
    "is_mandatory": true,
    "name": [
    "pl",
    "Warunek 1",
    "en-US",
    "Condition 1"
    ],
    "child_id": 1
    }
    ],
    "hh_child_id": 1,
    "name": [
    "pl",
    "Hospicjum domowe",
    "en-US",
    "Home visit"
    ],
    "pdf_path": [
    "pl",
    null,
    "en-US",
    null
    ],
    "service_id": 1,
    "service_text": [
    "pl",
    "Opis usługi",
    "en-US",
    "Service description"
    ],
    "service_type": [
    "pl",
    "home_visit",
    "en-US",
    "home_visit"
    ]
    },
     */


    @SerializedName("child_name")
    val childName: JsonElement?  = null,


    @SerializedName("conditions")
    var conditions: List<DtoDisclaimerServiceCondition>?  = null,



    @SerializedName("hh_child_id")
    val hhChildId: Long?  = null,

    @SerializedName("name")
    val name: JsonElement?  = null,


    @SerializedName("pdf_path")
    val pdfPath: JsonElement?  = null,


    @SerializedName("service_id")
    val serviceId: Int?  = null,


    @SerializedName("service_text")
    val serviceText: JsonElement?  = null,


    @SerializedName("service_type")
    val serviceType: JsonElement?  = null,
): Serializable {

    /**
     * Only conditions are replaced, and the other instance's list is adopted by reference, so
     * later changes to its conditions show up here too.
     */
    fun updateConditions(dto: DtoDisclaimerServicesChildren) {
        conditions = dto.conditions
    }

    /**
     * Each condition is cloned so that toggling accepted on the copy leaves the original list
     * unchanged. The JsonElement fields are shared with the source.
     */
    fun clone(): DtoDisclaimerServicesChildren {
        val conditionsClone = conditions?.map { it.clone() }
        return DtoDisclaimerServicesChildren(
            childName = childName,
            conditions = conditionsClone,
            hhChildId = hhChildId,
            name = name,
            pdfPath = pdfPath,
            serviceId = serviceId,
            serviceText = serviceText,
            serviceType = serviceType
        )
    }

}
