/*
 * Wire form of an access and refresh token pair with their expiry values, decoded from the network
 * and copied field for field into the domain Token.
 */
package ru.cydelix.data.network.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ru.cydelix.domain.auth.model.Token

/**
 * No field has a default, so a response missing any of the four keys fails to decode.
 */
@Serializable
data class TokenDto(
    @SerialName("accessToken")
    val accessToken: String,
    @SerialName("accessTokenExpiresIn")
    val accessTokenExpiresIn: Int,
    @SerialName("refreshToken")
    val refreshToken: String,
    @SerialName("refreshTokenExpiresIn")
    val refreshTokenExpiresIn: Int,
)

internal fun TokenDto.toDomain(): Token {
    return Token(
        accessToken = accessToken,
        accessTokenExpiresIn = accessTokenExpiresIn,
        refreshToken = refreshToken,
        refreshTokenExpiresIn = refreshTokenExpiresIn
    )
}
