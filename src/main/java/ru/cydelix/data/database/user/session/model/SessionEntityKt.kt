package ru.cydelix.data.database.user.session.model

import ru.cydelix.domain.user.session.model.Session

/**
 * Field-for-field copy between the Room row and domain Session; nothing is transformed.
 */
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
