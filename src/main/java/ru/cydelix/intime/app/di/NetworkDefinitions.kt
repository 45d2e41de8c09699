package ru.cydelix.intime.app.di

import kotlinx.serialization.json.Json
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import ru.cydelix.data.network.auth.AuthInterceptor
import ru.cydelix.data.network.auth.header.value.factory.AuthorizationHeaderValueFactory
import ru.cydelix.data.network.auth.header.value.factory.InTimeAuthorizationHeaderValueFactoryImpl
import ru.cydelix.data.network.auth.header.value.factory.MiniappsAuthorizationHeaderValueFactoryImpl
import ru.cydelix.data.network.common.ApiSettings
import ru.cydelix.data.network.common.interceptors.ErrorInterceptor

/**
 * The app's one Json configuration, Network.appJson.
 */
internal val JsonFactory: Scope.(ParametersHolder) -> Json = JsonDefinition

/**
 * The main API sends the Bearer access token of the current session.
 */
internal val AuthorizationHeaderValueFactoryDefinition: Scope.(ParametersHolder) -> AuthorizationHeaderValueFactory = {
    InTimeAuthorizationHeaderValueFactoryImpl(sessionDataSource = get())
}

/**
 * The mini-apps API sends Basic credentials, which come with its address from ApiSettings.
 */
internal val NamedAuthorizationHeaderValueFactoryDefinition: Scope.(ParametersHolder) -> AuthorizationHeaderValueFactory = {
    MiniappsAuthorizationHeaderValueFactoryImpl(
        login = ApiSettings.miniappsLogin,
        password = ApiSettings.miniappsPassword,
    )
}

internal val NamedAuthInterceptorDefinition: Scope.(ParametersHolder) -> AuthInterceptor = {
    AuthInterceptor(authorizationHeaderValueFactory = get(qualifier = named("KEY_MINIAPPS_API")))
}

/**
 * The mini-apps client has no token authenticator: its Basic credentials never expire.
 */
internal val NamedOkHttpClientDefinition: Scope.(ParametersHolder) -> OkHttpClient = {
    OkHttpClient.Builder()
        .addInterceptor(get<AuthInterceptor>(named("KEY_MINIAPPS_API")))
        .addInterceptor(get<ErrorInterceptor>(named("KEY_INTERCEPTOR_ERROR")))
        .build()
}

internal val RetrofitDefinition: Scope.(ParametersHolder) -> Retrofit = {
    createRetrofit(ApiSettings.mainApiUrl, get(), get())
}

internal val NamedRetrofitDefinition: Scope.(ParametersHolder) -> Retrofit = {
    createRetrofit(ApiSettings.miniappsApiUrl, get(named("KEY_MINIAPPS_API")), get())
}

private fun createRetrofit(baseUrl: String, client: OkHttpClient, json: Json): Retrofit =
    Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
