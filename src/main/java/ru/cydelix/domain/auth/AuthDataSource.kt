/*
 * Contract for exchanging a token for user info bundled with a token.
 */
package ru.cydelix.domain.auth

import ru.cydelix.domain.auth.model.AuthUserInfoWithToken

interface AuthDataSource {
    suspend fun loginViaToken(token: String): AuthUserInfoWithToken
}
