/*
 * Models the load state of one value: not started, loading, empty with an optional error, or
 * loaded.
 */
package com.quatavia.models

sealed class LoadableDataState<out T> {
    /**
     * Empty returns false here, just like Info.
     */
    fun noDataState() = this == NotInitialized || this == Loading

    fun data(): T? = if (this is Info<T>) data else null

    object NotInitialized : LoadableDataState<Nothing>()

    object Loading : LoadableDataState<Nothing>()

    data class Empty(val error: String?) : LoadableDataState<Nothing>()

    data class Info<out T : Any>(val data: T) : LoadableDataState<T>()
}
