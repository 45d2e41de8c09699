package ru.cydelix.data.database.user.session

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.cydelix.data.database.user.session.model.SessionEntity

@Dao
interface SessionDao {

    /**
     * Without ORDER BY this returns an arbitrary row, and null when the table is empty.
     */
    @Query("SELECT * FROM sessions LIMIT 1")
    fun observeSession(): Flow<SessionEntity?>

    /**
     * True while a logged-in session exists; a guest session or one logged out is not.
     */
    @Query("SELECT EXISTS(SELECT 1 FROM sessions WHERE isLogged LIMIT 1)")
    fun observeIsLoggedIn(): Flow<Boolean>

    @Query("SELECT * FROM sessions LIMIT 1")
    suspend fun getCurrentSession(): SessionEntity?

    @Query("DELETE FROM sessions")
    suspend fun clearSessions()

    @Insert
    suspend fun addSession(sessionEntity: SessionEntity)

    @Query("UPDATE sessions SET access_token = :accessToken, refresh_token = :refreshToken WHERE id = :id")
    suspend fun updateToken(accessToken: String, refreshToken: String, id: Long)

    /**
     * Keeps the row and its id, no longer logged in. Only clearSessions removes rows.
     */
    @Query("UPDATE sessions SET access_token = '', refresh_token = '', isLogged = 0 WHERE id = :id")
    suspend fun clearTokens(id: Long)
}
