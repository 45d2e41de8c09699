package ru.cydelix.data.database.userdata.model

import kotlinx.serialization.Serializable
import ru.cydelix.domain.userdata.model.UserDetails

@Serializable
sealed class UserDetailsDb {

    abstract fun toDomain(): UserDetails

    @Serializable
    data class GroupDetailsDb(
        val group: GroupDb,
        val faculty: FacultyDb,
    ) : UserDetailsDb() {
        override fun toDomain(): UserDetails.GroupDetails {
            return UserDetails.GroupDetails(group.toDomain(), faculty.toDomain())
        }

        companion object {
            fun fromDomain(data: UserDetails.GroupDetails): GroupDetailsDb {
                return GroupDetailsDb(
                    GroupDb.fromDomain(data.group),
                    FacultyDb.fromDomain(data.faculty)
                )
            }
        }
    }

    @Serializable
    data class ProfessorDetailsDb(
        val professor: ProfessorDb,
    ) : UserDetailsDb() {
        override fun toDomain(): UserDetails.ProfessorDetails {
            return UserDetails.ProfessorDetails(professor.toDomain())
        }

        companion object {
            fun fromDomain(data: UserDetails.ProfessorDetails): ProfessorDetailsDb {
                return ProfessorDetailsDb(
                    ProfessorDb.fromDomain(data.professor)
                )
            }
        }
    }

    companion object {
        /**
         * The when has no else branch and still compiles, so it covers every UserDetails subtype;
         * adding a new subtype breaks compilation here until it gets a Db counterpart.
         */
        fun fromDomain(data: UserDetails): UserDetailsDb {
            return when (data) {
                is UserDetails.GroupDetails -> GroupDetailsDb.fromDomain(data)
                is UserDetails.ProfessorDetails -> ProfessorDetailsDb.fromDomain(data)
            }
        }
    }
}
