package ru.cydelix.data.database.user.session.model

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per session id; both tokens are null unless supplied.
 */
@Entity(tableName = "user_session")
data class SessionEntity(
    @PrimaryKey
    val id: Long,
    val isLogged: Boolean,
    val accessToken: String? = null,
    val refreshToken: String? = null,
)
