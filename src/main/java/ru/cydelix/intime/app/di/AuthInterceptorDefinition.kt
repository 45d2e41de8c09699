package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.cydelix.data.network.auth.AuthInterceptor

/**
 * Fails on first creation unless a binding named exactly "KEY_MINIAPPS_API" exists.
 */
internal val AuthInterceptorDefinition: Scope.(ParametersHolder) -> AuthInterceptor = {
    AuthInterceptor(
        authorizationHeaderValueFactory = get(qualifier = named("KEY_MINIAPPS_API")),
    )
}
