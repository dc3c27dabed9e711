/*
 * Holds a child id, a service id, a section number and the child's data, which Gson maps to
 * snake_case JSON keys.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

class MyWelfareEditUpload(
    @SerializedName("hh_child_id")
    var hhChildId :Int? = null,

    @SerializedName("service_id")
    var serviceId :Int? = null,

    @SerializedName("section")
    var section :Int? = null,

    @SerializedName("child")
    var child :DtoWelfareChildDataUpload? = null
)
