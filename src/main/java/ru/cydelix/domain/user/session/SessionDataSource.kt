/*
 * Defines the session storage contract that the use cases delegate to. Two flows report the
 * logged-in state and the current session, while suspend calls read, create, migrate and clear
 * sessions, update tokens and log out.
 */
package ru.cydelix.domain.user.session

import kotlinx.coroutines.flow.Flow

import ru.cydelix.domain.user.session.model.Session

interface SessionDataSource {

    fun observeIsLoggedIn(): Flow<Boolean>

    fun observeSession(): Flow<Session?>

    suspend fun getCurrentSession(): Session?

    suspend fun createSession(session: Session)

    suspend fun updateUserToken(
        accessToken: String,
        refreshToken: String,
    )

    suspend fun logoutUser()

    suspend fun migrateToSession()

    suspend fun clearSessions()
}
