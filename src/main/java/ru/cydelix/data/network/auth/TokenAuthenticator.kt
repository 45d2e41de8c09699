/*
 * Handles 401 responses for OkHttp by refreshing the session's tokens and retrying the request
 * with a new bearer header. authenticate reads the session, reuses a token that another call
 * already stored, or calls refreshToken, which posts the refresh token to the refresh endpoint on
 * the given client and decodes a TokenDto. New tokens are saved through SessionDataSource before
 * the retried request is returned, while a failed refresh starts logout on the app scope and gives
 * up.
 */
package ru.cydelix.data.network.auth

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.Authenticator
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.Route
import ru.cydelix.data.network.auth.model.TokenDto
import ru.cydelix.data.network.auth.model.toDomain
import ru.cydelix.data.network.common.AuthUtils
import ru.cydelix.domain.auth.model.Token
import ru.cydelix.domain.user.session.SessionDataSource
import timber.log.Timber

class TokenAuthenticator(
    private val client: OkHttpClient,
    private val json: Json,
    private val appScope: CoroutineScope,
    private val baseUrl: String,
    private val sessionDataSource: SessionDataSource,
) : Authenticator {

    companion object {
        private const val REFRESH_URL = "v1/auth/refresh"
    }

    /**
     * OkHttp calls this after a 401 response; returning null stops retrying and passes that
     * response to the caller. One call at a time, so concurrent 401s refresh only once.
     */
    @Synchronized
    override fun authenticate(route: Route?, response: Response): Request? {
        // authenticate is not a suspend function, so runBlocking holds this OkHttp thread until
        // the session is read.
        val currentSession = runBlocking { sessionDataSource.getCurrentSession() }
        if (currentSession == null || !currentSession.isLogged) {
            Timber.d("Not logged in, bypassing authenticator")
            return null
        }
        // Another request refreshed the tokens while this one waited: retry with the new token.
        val currentHeader = currentSession.accessToken?.let { AuthUtils.getBearerAuthorizationHeaderValue(it) }
        if (currentHeader != null && currentHeader != response.request.header("Authorization")) {
            return response.request.newBuilder().header("Authorization", currentHeader).build()
        }
        // A missing refresh token, a failed reply or an unreadable body all leave token null and
        // lead to logout below.
        val token = currentSession.refreshToken?.let { refreshToken(it) }
        return if (token != null) {
            // The new tokens are saved before the next waiting request reads the session.
            runBlocking {
                sessionDataSource.updateUserToken(
                    token.accessToken,
                    token.refreshToken,
                )
            }
            response.request.newBuilder()
                .header(
                    "Authorization",
                    AuthUtils.getBearerAuthorizationHeaderValue(token.accessToken),
                )
                .build()
        } else {
            // Logout runs asynchronously on appScope, so null is returned without waiting for it
            // to finish.
            appScope.launch {
                sessionDataSource.logoutUser()
            }
            null
        }
    }

    /**
     * Returns null unless the reply is successful and its non-blank body decodes as a TokenDto.
     */
    private fun refreshToken(refreshToken: String): Token? {
        var newAccessToken: Token? = null

        Timber.d("Starting to update refresh token")
        // The refresh token goes in the bearer header with an empty POST body; the URL is plain
        // concatenation, so baseUrl must end with a slash to yield ".../v1/auth/refresh".
        val refreshRequest: Request = Request.Builder()
            .post(
                "".toRequestBody(),
            )
            .url(baseUrl + REFRESH_URL)
            .addHeader(
                "Authorization",
                AuthUtils.getBearerAuthorizationHeaderValue(refreshToken),
            ).build()
        // execute blocks this thread, and an exception it throws is not caught here, so it leaves
        // authenticate.
        val refreshResponse: Response = client.newCall(refreshRequest).execute()
        if (refreshResponse.isSuccessful) {
            try {
                val responseBody = refreshResponse.body?.string()
                if (!responseBody.isNullOrBlank()) {
                    val tokenDto = json.decodeFromString<TokenDto>(responseBody)
                    Timber.i("Token updated successfully")
                    newAccessToken = tokenDto.toDomain()
                }
            } catch (e: Exception) {
                // An unreadable response is treated as a failed refresh
            }
        } else {
            Timber.w("Update token unsuccessful: \n\t ${refreshResponse.body?.string()}")
        }

        return newAccessToken
    }
}
