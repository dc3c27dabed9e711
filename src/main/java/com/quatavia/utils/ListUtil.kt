/*
 * Static list helpers: a null-safe emptiness test and an exactly-one-item size check.
 */
package com.quatavia.utils

class ListUtil {

    companion object{

        fun isNullOrEmpty(list: List<*>?): Boolean {
            return list.isNullOrEmpty()
        }


        fun isJustOneItemInList(list: List<*>): Boolean{
            return list.size == 1
        }

    }
}
