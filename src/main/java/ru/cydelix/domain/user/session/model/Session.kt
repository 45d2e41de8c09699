/*
 * Models a session as an id, a login flag and optional access and refresh tokens; create() sets id
 * to 0 and marks the session logged only when both tokens are non-null.
 */
package ru.cydelix.domain.user.session.model

data class Session(
    val id: Long,
    val isLogged: Boolean,
    val accessToken: String? = null,
    val refreshToken: String? = null
) {
    companion object {
        fun create(
            accessToken: String? = null,
            refreshToken: String? = null
        ): Session = Session(
            id = 0,
            isLogged = accessToken != null && refreshToken != null,
            accessToken = accessToken,
            refreshToken = refreshToken
        )
    }
}
