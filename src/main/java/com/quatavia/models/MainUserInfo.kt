/*
 * Builds the current-user profile either from a login response or by putting a family member's id,
 * image and name over an existing profile.
 */
package com.quatavia.models

import com.quatavia.network.dto.DtoLoginResponse

data class MainUserInfo(
    val id: Long,
    val userId: Long,
    val avatar: String,
    val userName: String,
    val firstName: String,
    val gender: String,
    val age: Int
) {
    companion object {
        /**
         * Each null response field falls back to 0, 0L or an empty string.
         */
        fun from(dto: DtoLoginResponse): MainUserInfo = MainUserInfo(
            dto.idHH ?: 0L,
            dto.userId ?: 0L,
            dto.userAvatar ?: "",
            dto.userName ?: "",
            dto.userFirstName ?: "",
            dto.gender ?: "",
            dto.age ?: 0
        )

        /**
         * Keeps userId, userName, gender and age from mainInfo; a blank shortName falls back to
         * mainInfo.firstName, and a null imageUrl becomes empty.
         */
        fun from(member: FamilyMemberModel, mainInfo: MainUserInfo): MainUserInfo = MainUserInfo(
            member.id,
            mainInfo.userId,
            member.imageUrl ?: "",
            mainInfo.userName,
            member.shortName.run { takeIf(String::isNotBlank) ?: mainInfo.firstName },
            mainInfo.gender,
            mainInfo.age
        )

    }
}
