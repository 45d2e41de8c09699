/*
 * Converts a session between its Room row in the "sessions" table and the domain Session, copying
 * all four fields unchanged in both directions.
 */
package ru.cydelix.data.database.user.session.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import ru.cydelix.domain.user.session.model.Session

/**
 * The id is the primary key, and both tokens may be null, so a row can exist without any token.
 */
@Entity(tableName = "sessions")
data class SessionEntity(
    @PrimaryKey
    val id: Long,
    val isLogged: Boolean,
    @ColumnInfo(name = "access_token") val accessToken: String? = null,
    @ColumnInfo(name = "refresh_token") val refreshToken: String? = null,
)

fun SessionEntity.toDomain(): Session {
    return Session(
        id = id,
        isLogged = isLogged,
        accessToken = accessToken,
        refreshToken = refreshToken,
    )
}

fun Session.toSessionEntity(): SessionEntity {
    return SessionEntity(
        id = id,
        isLogged = isLogged,
        accessToken = accessToken,
        refreshToken = refreshToken,
    )
}
