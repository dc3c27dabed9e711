/*
 * Holds family status, court-order, legal custody and parent access answers as mutable properties
 * that Gson reads or writes under snake_case keys.
 */
package com.quatavia.network.dto

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a no-arg constructor exists and missing keys keep their
 * defaults: null, except parentCustodies, which is an empty list. otherCourtOrdersComments is
 * bound to court_order_provided_comments.
 */
data class DtoWelfareChildDataUpload(
    @SerializedName("family_status")
    var familyStatus: String? = null,
    @SerializedName("family_status_comment")
    var familyStatusComment: String? = null,
    @SerializedName("circumstance_court_orders")
    var circumstanceCourtOrders: String? = null,
    @SerializedName("circumstance_court_orders_comments")
    var circumstanceCourtOrdersComments: List<CircumstanceCourtOrdersComment>? = null,
    @SerializedName("other_court_orders")
    var otherCourtOrders: String? = null,
    @SerializedName("court_order_provided_comments")
    var otherCourtOrdersComments: List<CircumstanceCourtOrdersComment>? = null,
    @SerializedName("legal_custody")
    var legalCustody: String? = null,
    @SerializedName("parent_custodies")
    var parentCustodies: List<ParentCustody>? = listOf(),
    @SerializedName("parent_1_access_comment")
    var parent1AccessComment: String? = null,
    @SerializedName("parent_2_access_comment")
    var parent2AccessComment: String? = null
)
