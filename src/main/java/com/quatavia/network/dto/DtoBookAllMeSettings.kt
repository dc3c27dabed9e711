package com.quatavia.network.dto

/**
 * Combined book me settings for VAC, BSC, and ASC.
 */
data class DtoBookAllMeSettings(
    val vac: DtoBookMeSettings?,
    val bsc: DtoBookMeSettings?,
    val asc: DtoBookMeSettings?,
)
