/*
 * Extends FragmentsHolder with a hook for starting a permission request.
 */
package com.quatavia.show

import com.quatavia.base.FragmentsHolder

interface ActivityGalleryDetailsQuataViaHolder: FragmentsHolder {
    fun makeRequest()
}
