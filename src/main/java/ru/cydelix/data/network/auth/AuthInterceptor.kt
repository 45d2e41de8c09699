/*
 * OkHttp interceptor that adds an Authorization header to each outgoing request when the factory
 * supplies a value; with null the request goes on unchanged.
 */
package ru.cydelix.data.network.auth

import okhttp3.Interceptor
import okhttp3.Response
import ru.cydelix.data.network.auth.header.value.factory.AuthorizationHeaderValueFactory

class AuthInterceptor(
    private val authorizationHeaderValueFactory: AuthorizationHeaderValueFactory,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        var request =
            chain.request() //get the current request
        val headerValue = authorizationHeaderValueFactory.getHeaderValue()
        if (headerValue != null) {
            // addHeader appends, so any Authorization header already on the request stays beside
            // this one.
            request = request.newBuilder()
                .addHeader("Authorization", headerValue)
                .build()
        }
        return chain.proceed(request)
    }
}
