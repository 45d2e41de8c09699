package ru.cydelix.data.network.auth.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No field has a default, so decoding fails if any key is missing.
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
