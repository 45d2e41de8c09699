package ru.cydelix.data.network.auth.model

import ru.cydelix.data.network.faculties.model.toDomain
import ru.cydelix.data.network.professors.model.toDomain
import ru.cydelix.domain.auth.model.AuthUserInfo
import ru.cydelix.domain.auth.model.AuthUserInfoWithToken

/**
 * Tokens are always converted. A null group, faculty or professor stays null in AuthUserInfo.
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
