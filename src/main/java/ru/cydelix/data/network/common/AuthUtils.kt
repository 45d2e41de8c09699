/*
 * Builds Authorization header values, either a Bearer token or Basic credentials encoded through
 * OkHttp.
 */
package ru.cydelix.data.network.common

import okhttp3.Credentials

object AuthUtils {

    const val AUTHORIZATION_HEADER_NAME = "Authorization"

    fun getBearerAuthorizationHeaderValue(value: String) = "Bearer $value"

    fun getBasicAuthorizationHeaderValue(login: String, password: String): String {
        // OkHttp Base64-encodes login:password behind the Basic prefix.
        return Credentials.basic(
            login, password
        )
    }


}
