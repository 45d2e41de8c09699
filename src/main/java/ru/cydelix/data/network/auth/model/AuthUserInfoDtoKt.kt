package ru.cydelix.data.network.auth.model

import ru.cydelix.data.network.faculties.model.toDomain
import ru.cydelix.data.network.faculties.model.toDto
import ru.cydelix.data.network.professors.model.toDomain
import ru.cydelix.data.network.professors.model.toDto
import ru.cydelix.domain.auth.model.AuthUserInfo

/**
 * Each field converts independently and a null stays null, so a round trip keeps which of the
 * three are absent.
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
