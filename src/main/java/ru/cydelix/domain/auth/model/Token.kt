/*
 * Holds access and refresh tokens, each with an integer expiry value.
 */
package ru.cydelix.domain.auth.model

import java.io.Serializable

data class Token(
    val accessToken: String,
    val accessTokenExpiresIn: Int,
    val refreshToken: String,
    val refreshTokenExpiresIn: Int,
): Serializable
