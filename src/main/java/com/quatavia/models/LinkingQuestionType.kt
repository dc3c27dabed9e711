/*
 * Classifies which question set a linking DTO offers: MAIN, SECONDARY or NONE.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoLinkingInfo
import java.io.Serializable

enum class LinkingQuestionType : Serializable {
    MAIN,
    SECONDARY,
    NONE;

    fun isMain() = this == MAIN
    fun isSecondary() = this == SECONDARY

    companion object {
        fun parseDto(dto: DtoLinkingInfo): LinkingQuestionType =
            when (true) {
                dto.isAvaliableMainQuestionFields -> MAIN
                dto.isAvaliableSecondaryQuestionFields -> SECONDARY
                else -> NONE
            }
    }
}
