package ru.cydelix.data.network.auth.header.value.factory

import ru.cydelix.data.network.common.AuthUtils

/**
 * Предоставляет заголовок авторизации по логину и паролю
 *
 * @param login логин пользователя
 * @param password пароль пользователя
 */
class MiniappsAuthorizationHeaderValueFactoryImpl(
    private val login: String,
    private val password: String
) : AuthorizationHeaderValueFactory {
    /**
     * Never null: the value is rebuilt from the fixed login and password on every call.
     */
    override fun getHeaderValue(): String {
        return AuthUtils.getBasicAuthorizationHeaderValue(login, password)
    }
}
