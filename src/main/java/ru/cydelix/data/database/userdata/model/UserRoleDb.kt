/*
 * Storage copy of UserRole, mapped one-to-one in both directions. Both exhaustive whens fail to
 * compile when either enum gains a value without a matching counterpart.
 */
package ru.cydelix.data.database.userdata.model

import ru.cydelix.domain.userdata.model.UserRole

enum class UserRoleDb {
    STUDENT, PROFESSOR;

    fun toDomain(): UserRole {
        return when (this) {
            STUDENT -> UserRole.STUDENT
            PROFESSOR -> UserRole.PROFESSOR
        }
    }

    companion object {
        fun fromDomain(data: UserRole): UserRoleDb {
            return when (data) {
                UserRole.STUDENT -> STUDENT
                UserRole.PROFESSOR -> PROFESSOR
            }
        }
    }
}
