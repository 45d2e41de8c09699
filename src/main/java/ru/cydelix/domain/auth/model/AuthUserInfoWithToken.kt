/*
 * Pairs the login tokens with the user info that loginViaToken returns.
 */
package ru.cydelix.domain.auth.model

data class AuthUserInfoWithToken(
    val token: Token,
    val authUserInfo: AuthUserInfo,
)
