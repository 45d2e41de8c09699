/*
 * Builds the TokenAuthenticator on its own HTTP client, which takes only the logging interceptor,
 * and wires in json, app scope and session data source.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import ru.cydelix.data.network.auth.TokenAuthenticator
import ru.cydelix.data.network.common.ApiSettings
import ru.cydelix.data.network.common.Network

/**
 * baseUrl is read from ApiSettings, not resolved through Koin.
 */
internal val TokenAuthenticatorDefinition: Scope.(ParametersHolder) -> TokenAuthenticator = {
    TokenAuthenticator(
        client = Network.getAuthenticatorHttpClient(
            interceptor = get(named("KEY_INTERCEPTOR_LOGGING")),
            isDebug = false,
        ),
        json = get(),
        appScope = get(),
        baseUrl = ApiSettings.mainApiUrl,
        sessionDataSource = get(),
    )
}
