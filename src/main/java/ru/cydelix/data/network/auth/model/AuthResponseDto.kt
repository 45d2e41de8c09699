/*
 * Deserializes an authentication response and maps it to the domain model, which pairs the tokens
 * with user info whose group, faculty and professor are each converted only when present.
 */
package ru.cydelix.data.network.auth.model

import kotlinx.serialization.Serializable
import ru.cydelix.data.network.faculties.model.FacultyDto
import ru.cydelix.data.network.faculties.model.GroupDto
import ru.cydelix.data.network.faculties.model.toDomain
import ru.cydelix.data.network.professors.model.ProfessorDto
import ru.cydelix.data.network.professors.model.toDomain
import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.auth.model.AuthUserInfoWithToken

/**
 * The null defaults let a response that omits group, faculty or professor still deserialize;
 * tokens has no default and must be present.
 */
@Serializable
data class AuthResponseDto(
    val tokens: TokenDto,
    val group: GroupDto? = null,
    val faculty: FacultyDto? = null,
    val professor: ProfessorDto? = null
)

/**
 * A missing group, faculty or professor stays null in AuthUserInfo instead of failing the mapping.
 */
fun AuthResponseDto.toDomain(): AuthUserInfoWithToken {
    return AuthUserInfoWithToken(
        tokens.toDomain(),
        AuthUserInfo(
            group?.toDomain(),
            faculty?.toDomain(),
            professor?.toDomain()
        )
    )
}
