package ru.cydelix.data.database.userdata.model

import ru.cydelix.domain.userdata.model.UserInfo

/**
 * Role and details are converted independently, and nothing here checks that the role matches the
 * details subtype.
 */
data class UserInfoEntity(
    val userRole: UserRoleDb,
    val userDetails: UserDetailsDb,
) {
    fun toDomain(): UserInfo {
        return UserInfo(
            userRole.toDomain(),
            userDetails.toDomain()
        )
    }

    companion object {
        fun fromDomain(info: UserInfo): UserInfoEntity {
            return UserInfoEntity(
                UserRoleDb.fromDomain(info.userRole),
                UserDetailsDb.fromDomain(info.userDetails)
            )
        }
    }
}
