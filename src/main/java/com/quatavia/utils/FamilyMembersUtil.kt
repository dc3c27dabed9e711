/*
 * Stateless helpers over family member lists: picking out children, telling whether a refreshed
 * list differs from an older one by size or by id order, finding the first member with any
 * service, and formatting an age label from string resources. The input lists are never modified.
 */
package com.quatavia.utils

import android.content.Context
import com.quatavia.R
import com.quatavia.models.FamilyMemberModel
import com.quatavia.models.ServiceInfoModel

object FamilyMembersUtil {

    fun filterChildren(membersList: List<FamilyMemberModel>): List<FamilyMemberModel> {
        val children = mutableListOf<FamilyMemberModel>()
        membersList.forEach{
            if (it.type.isChild) children.add(it)
        }
        return children
    }

    /**
     * Compares ids by position, so the same ids in a new order count as updated, while changes to
     * fields other than id do not. Two empty lists return false.
     */
    fun isListUpdated(oldList: List<FamilyMemberModel>, newList: List<FamilyMemberModel>): Boolean {
        if(oldList.size != newList.size) return true
        if(oldList.isEmpty()) return false
        repeat(oldList.size){
            val item1 = oldList.getOrNull(it) ?: return true
            val item2 = newList.getOrNull(it) ?: return true
            if(item1.id != item2.id) return true
        }
        return false
    }

    /**
     * Returns the first member in list order whose services list is non-empty, paired with that
     * member's first service, or null when no member has any.
     */
    fun getChildWithService(membersList: List<FamilyMemberModel>): Pair<FamilyMemberModel, ServiceInfoModel>? {
        membersList.forEach{
            val service = it.servicesList.firstOrNull()
            if(service != null) return Pair(it, service)
        }
        return null
    }

    fun getAgeRangeString(context: Context, member: FamilyMemberModel?) : String {
        // Passes month 0, so a member's age always uses the year-only resource; a null member or
        // null age gives an empty string.
        return member?.age?.let { getAgeRangeString(context, it, 0) } ?: ""
    }

    fun getAgeRangeString(context: Context, year: Int, month: Int) : String {
        // A month above zero selects the year-and-month resource; zero or negative falls back to
        // year only, e.g. (3, 0) formats just 3.
        val strRes = if(month > 0)
            context.getString(R.string.bm_age_range_full, year, month)
        else
            context.getString(R.string.bm_age_range_only_year, year)
        return strRes
    }
}
