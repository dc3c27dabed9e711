/*
 * Holder contract that lets support fragments set the activity's title.
 */
package com.quatavia.support

import com.quatavia.base.FragmentsHolder

interface SupportFragmentHolder : FragmentsHolder {

    fun changeTitle(tag: String)
}
