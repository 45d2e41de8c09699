package ru.cydelix.data.database.user.session.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per session id; both tokens are null unless supplied.
 */
@Entity(tableName = "sessions")
data class SessionEntity(
    @PrimaryKey
    val id: Long,
    val isLogged: Boolean,
    @ColumnInfo(name = "access_token") val accessToken: String? = null,
    @ColumnInfo(name = "refresh_token") val refreshToken: String? = null,
)
