/*
 * Marker type for the holder of show fragments; it adds nothing to FragmentsHolder.
 */
package com.quatavia.show.fragments

import com.quatavia.base.FragmentsHolder

interface FragmentHolderShow : FragmentsHolder
