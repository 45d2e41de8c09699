/*
 * Room row that stores the user's role and details. Its id defaults to 0, and fromDomain never
 * sets it, so every converted UserInfo gets the same primary key, 0.
 */
package ru.cydelix.data.database.userdata.model

import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.cydelix.domain.userdata.model.UserInfo

@Entity(tableName = "user_info")
data class UserInfoEntity(
    val userRole: UserRoleDb,
    val userDetails: UserDetailsDb,
    @PrimaryKey val id: Int = 0,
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
