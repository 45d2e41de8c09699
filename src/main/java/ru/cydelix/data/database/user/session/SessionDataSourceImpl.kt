/*
 * Adapts the Room session table and the stored user info to the domain SessionDataSource, turning
 * entities into domain Session objects and back. Reads always take the single row the queries
 * return with LIMIT 1. Token updates and logout first look up that row's id and then change the
 * row by that id.
 */
package ru.cydelix.data.database.user.session

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.data.database.user.session.model.toDomain
import ru.cydelix.data.database.user.session.model.toSessionEntity
import ru.cydelix.data.database.userdata.UserDataDao
import ru.cydelix.domain.user.session.SessionDataSource
import ru.cydelix.domain.user.session.model.Session

class SessionDataSourceImpl(
    private val sessionDao: SessionDao,
    private val userDataDao: UserDataDao,
) : SessionDataSource {

    override fun observeSession(): Flow<Session?> {
        // A missing row maps to null rather than failing, so collectors can tell when no session
        // exists.
        return sessionDao.observeSession().map { it?.toDomain() }
    }

    override fun observeIsLoggedIn(): Flow<Boolean> {
        return sessionDao.observeIsLoggedIn()
    }

    override suspend fun createSession(session: Session) {
        sessionDao.addSession(session.toSessionEntity())
    }

    override suspend fun clearSessions() {
        sessionDao.clearSessions()
    }

    override suspend fun getCurrentSession(): Session? {
        return sessionDao.getCurrentSession()?.toDomain()
    }

    // Creates a session when none exists yet but user info is already stored.
    override suspend fun migrateToSession() {
        // The method returns early while any session row exists, so repeating it after one has
        // been created adds no second row.
        if (sessionDao.getCurrentSession() != null) return
        userDataDao.getCurrentUserInfo() ?: return
        createSession(Session.create())
    }

    override suspend fun updateUserToken(accessToken: String, refreshToken: String) {
        // With no current session the tokens are dropped, and nothing is written.
        val sessionId = getCurrentSession()?.id ?: return
        sessionDao.updateToken(accessToken, refreshToken, sessionId)
    }

    override suspend fun logoutUser() {
        // Blanks the tokens and marks the row logged out, keeping it, so observeIsLoggedIn emits
        // false.
        val sessionId = getCurrentSession()?.id ?: return
        sessionDao.clearTokens(sessionId)
    }
}
