package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.data.network.auth.AuthInterceptor

/**
 * The main API's interceptor, with the unqualified header value factory: the session's Bearer
 * token.
 */
internal val AuthInterceptorDefinition: Scope.(ParametersHolder) -> AuthInterceptor = {
    AuthInterceptor(
        authorizationHeaderValueFactory = get(),
    )
}
