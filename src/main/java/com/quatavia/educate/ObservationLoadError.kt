/*
 * Sealed error type whose single case holds an optional next-page load message.
 */
package com.quatavia.educate

sealed class ObservationLoadError {
    data class DataLoadNextPage(val message : String?) : ObservationLoadError()
}
