/*
 * Holds string resource ids for a no-data row; the description is optional.
 */
package com.quatavia.adapter.home

data class NoDataHolderValues(val title: Int, val description: Int?)
