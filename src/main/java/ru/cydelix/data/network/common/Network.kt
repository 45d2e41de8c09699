package ru.cydelix.data.network.common

import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import ru.cydelix.data.network.auth.AuthInterceptor
import ru.cydelix.data.network.auth.TokenAuthenticator
import ru.cydelix.data.network.common.interceptors.ErrorInterceptor
import timber.log.Timber

/**
 * The Json and OkHttp setup shared by both APIs.
 */
object Network {

    /**
     * Time slots carry a "type" property of their own, so the polymorphic tag is sent under
     * another key.
     */
    val appJson: Json = Json {
        ignoreUnknownKeys = true
        classDiscriminator = "timeSlotType"
    }

    fun createHttpLoggingInterceptor(): HttpLoggingInterceptor {
        return HttpLoggingInterceptor { message -> Timber.tag("OkHttp").d(message) }
            .setLevel(HttpLoggingInterceptor.Level.BODY)
    }

    /**
     * The logging interceptor is added only for debug builds.
     */
    fun getHttpClient(
        interceptor: HttpLoggingInterceptor,
        errorInterceptor: ErrorInterceptor,
        isDebug: Boolean,
        tokenAuthenticator: TokenAuthenticator,
        authInterceptor: AuthInterceptor,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(authInterceptor)
            .addInterceptor(errorInterceptor)
            .authenticator(tokenAuthenticator)
            .apply { if (isDebug) addInterceptor(interceptor) }
            .build()
    }

    /**
     * A plain client for the token refresh, without the authenticator that uses it.
     */
    fun getAuthenticatorHttpClient(
        interceptor: HttpLoggingInterceptor,
        isDebug: Boolean,
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .apply { if (isDebug) addInterceptor(interceptor) }
            .build()
    }
}
