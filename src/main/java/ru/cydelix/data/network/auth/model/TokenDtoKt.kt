package ru.cydelix.data.network.auth.model

import ru.cydelix.domain.auth.model.Token

/**
 * Copies values unchanged, with no conversion of the expiry numbers.
 */
internal fun TokenDto.toDomain(): Token {
    return Token(
        accessToken = accessToken,
        accessTokenExpiresIn = accessTokenExpiresIn,
        refreshToken = refreshToken,
        refreshTokenExpiresIn = refreshTokenExpiresIn
    )
}
