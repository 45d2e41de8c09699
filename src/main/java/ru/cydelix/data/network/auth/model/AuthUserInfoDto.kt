/*
 * Carries group, faculty and professor details between the AuthUserInfo domain model and its
 * serialized network form, in both directions. Every field is nullable and defaults to null, so a
 * response missing a key decodes with that field null rather than failing.
 */
package ru.cydelix.data.network.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.cydelix.data.network.faculties.model.FacultyDto
import ru.cydelix.data.network.faculties.model.GroupDto
import ru.cydelix.data.network.faculties.model.toDomain
import ru.cydelix.data.network.faculties.model.toDto
import ru.cydelix.data.network.professors.model.ProfessorDto
import ru.cydelix.data.network.professors.model.toDomain
import ru.cydelix.data.network.professors.model.toDto
import ru.cydelix.domain.auth.model.AuthUserInfo

@Serializable
internal data class AuthUserInfoDto(
    @SerialName("group")
    val group: GroupDto? = null,
    @SerialName("faculty")
    val faculty: FacultyDto? = null,
    @SerialName("professor")
    val professor: ProfessorDto? = null,
)

/**
 * Each member is mapped only when present and a null stays null, so info holding just a group
 * yields a DTO with faculty and professor both null.
 */
internal fun AuthUserInfo.toDto(): AuthUserInfoDto {
    return AuthUserInfoDto(
        group = group?.toDto(),
        faculty = faculty?.toDto(),
        professor = professor?.toDto(),
    )
}

internal fun AuthUserInfoDto.toDomain(): AuthUserInfo {
    return AuthUserInfo(
        group = group?.toDomain(),
        faculty = faculty?.toDomain(),
        professor = professor?.toDomain(),
    )
}
