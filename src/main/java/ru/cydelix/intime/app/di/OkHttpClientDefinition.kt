/*
 * Builds the main API's OkHttpClient from Koin-resolved interceptors and authenticator, with
 * isDebug fixed to false.
 */
package ru.cydelix.intime.app.di

import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.cydelix.data.network.common.Network

/**
 * Both interceptors are resolved by qualifier name, so those named definitions must exist.
 */
internal val OkHttpClientDefinition: Scope.(ParametersHolder) -> OkHttpClient = {
    Network.getHttpClient(
        interceptor = get(named("KEY_INTERCEPTOR_LOGGING")),
        errorInterceptor = get(named("KEY_INTERCEPTOR_ERROR")),
        isDebug = false,
        tokenAuthenticator = get(),
        authInterceptor = get(),
    )
}
