package ru.cydelix.data.network.auth.header.value.factory

/**
 * Фабрика, предоставляющая значение заголовка авторизации
 */
interface AuthorizationHeaderValueFactory {
    /**
     * Null means no header value is available. Implementations may block the calling thread.
     */
    @Throws(InterruptedException::class)
    fun getHeaderValue(): String?
}
