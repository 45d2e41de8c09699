/*
 * Mirrors the domain FavoritesType in the storage layer, with one exhaustive when for each
 * direction, so every constant maps to exactly one counterpart.
 */
package ru.cydelix.data.database.favorites.model

import ru.cydelix.domain.favorites.model.FavoritesType

enum class FavoritesTypeDb {
    GROUP,
    PROFESSOR,
    AUDIENCE;

    fun toDomain(): FavoritesType {
        return when (this) {
            GROUP -> FavoritesType.GROUP
            PROFESSOR -> FavoritesType.PROFESSOR
            AUDIENCE -> FavoritesType.AUDIENCE
        }
    }

    companion object {
        fun fromDomain(data: FavoritesType): FavoritesTypeDb {
            return when (data) {
                FavoritesType.GROUP -> GROUP
                FavoritesType.PROFESSOR -> PROFESSOR
                FavoritesType.AUDIENCE -> AUDIENCE
            }
        }
    }
}
