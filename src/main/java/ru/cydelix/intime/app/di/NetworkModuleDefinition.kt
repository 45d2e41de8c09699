/*
 * Registers networking singletons in a given Koin module, including paired default and
 * KEY_MINIAPPS_API-qualified chains from header factory through auth interceptor and OkHttp client
 * to Retrofit. Koin builds each single lazily on first request, so declaration order does not fix
 * construction order.
 */
package ru.cydelix.intime.app.di

import org.koin.core.module.Module
import org.koin.core.module.dsl.named
import org.koin.core.module.dsl.singleOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import ru.cydelix.data.network.auth.AuthInterceptor
import ru.cydelix.data.network.auth.TokenAuthenticator
import ru.cydelix.data.network.auth.header.value.factory.AuthorizationHeaderValueFactory
import ru.cydelix.data.network.common.Network
import ru.cydelix.data.network.common.StatusCodesHandler
import ru.cydelix.data.network.common.StatusCodesHandlerImpl
import ru.cydelix.data.network.common.interceptors.ErrorInterceptor

internal object NetworkModuleDefinition : (Module) -> Unit {
    override fun invoke(networkModule: Module) {
        // Inside single the lambda argument it is the caller's ParametersHolder, forwarded
        // unchanged to each definition helper.
        networkModule.single<Json> { JsonFactory(it) }
        // bind also exposes the constructor-built StatusCodesHandlerImpl under its
        // StatusCodesHandler interface, so one instance serves both.
        networkModule.singleOf(::StatusCodesHandlerImpl) bind StatusCodesHandler::class

        // Consumers must request these interceptors with exactly the same qualifier strings, or
        // resolution fails at runtime.
        networkModule.singleOf(Network::createHttpLoggingInterceptor) { named("KEY_INTERCEPTOR_LOGGING") }
        networkModule.singleOf(::ErrorInterceptor) { named("KEY_INTERCEPTOR_ERROR") }

        networkModule.single<AuthorizationHeaderValueFactory> { AuthorizationHeaderValueFactoryDefinition(it) }
        // These share a type and differ only by qualifier; an unqualified get returns the default
        // definition, not the KEY_MINIAPPS_API one.
        networkModule.single<AuthorizationHeaderValueFactory>(named("KEY_MINIAPPS_API")) { NamedAuthorizationHeaderValueFactoryDefinition(it) }

        networkModule.single<AuthInterceptor> { AuthInterceptorDefinition(it) }
        networkModule.single<AuthInterceptor>(named("KEY_MINIAPPS_API")) { NamedAuthInterceptorDefinition(it) }

        networkModule.single<TokenAuthenticator> { TokenAuthenticatorDefinition(it) }

        networkModule.single<OkHttpClient> { OkHttpClientDefinition(it) }
        networkModule.single<OkHttpClient>(named("KEY_MINIAPPS_API")) { NamedOkHttpClientDefinition(it) }

        networkModule.single<Retrofit> { RetrofitDefinition(it) }
        networkModule.single<Retrofit>(named("KEY_MINIAPPS_API")) { NamedRetrofitDefinition(it) }
    }
}
