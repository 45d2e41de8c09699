package ru.cydelix.data.network.auth

import ru.cydelix.data.network.auth.model.TsuAccountTempTokenDto
import ru.cydelix.data.network.auth.model.toDomain
import ru.cydelix.domain.auth.AuthDataSource
import ru.cydelix.domain.auth.model.AuthUserInfoWithToken

class AuthDataSourceImpl(
    private val authApi: AuthApi,
) : AuthDataSource {

    override suspend fun loginViaToken(
        token: String,
    ): AuthUserInfoWithToken {
        // Wraps the raw token in the request body; with Retrofit, a non-2xx response throws
        // instead of returning.
        return authApi.loginViaTsuAccount(TsuAccountTempTokenDto(token))
            .toDomain()
    }
}
