/*
 * Adds no members to FragmentsHolder; the home activity is used as one.
 */
package com.quatavia.feed_australia.home.fragments

import com.quatavia.base.FragmentsHolder

interface FaFragmentHolder: FragmentsHolder {
}
