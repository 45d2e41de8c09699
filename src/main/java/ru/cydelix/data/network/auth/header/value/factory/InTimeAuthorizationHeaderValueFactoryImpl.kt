package ru.cydelix.data.network.auth.header.value.factory

import kotlinx.coroutines.runBlocking
import ru.cydelix.data.network.common.AuthUtils
import ru.cydelix.domain.user.session.SessionDataSource

/**
 * Получает значение заголовка авторизации на лету (по формальному интерфейсу предоставления значений - лениво (по необходимости))
 *
 * @param sessionDataSource источник данных для получения токена
 */
class InTimeAuthorizationHeaderValueFactoryImpl(
    private val sessionDataSource: SessionDataSource
) : AuthorizationHeaderValueFactory {
    @Throws(InterruptedException::class)
    override fun getHeaderValue(): String? {
        // runBlocking blocks this thread until the session is read. An interrupt while waiting
        // surfaces as InterruptedException.
        val token = runBlocking {
            sessionDataSource.getCurrentSession()?.accessToken
        }
        // A missing session or access token yields null, so no header is built.
        return token?.let { AuthUtils.getBearerAuthorizationHeaderValue(it) }
    }
}
