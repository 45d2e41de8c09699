/*
 * Storage contract for favorites: suspend calls check by id, add, remove and clear entries, while
 * two Flow streams expose the full list and a name-filtered list to the observe use cases.
 */
package ru.cydelix.domain.favorites

import kotlinx.coroutines.flow.Flow
import ru.cydelix.domain.favorites.model.FavoritesDetails

interface FavoritesDataSource {

    suspend fun hasFavoriteById(favoriteId: String): Boolean

    suspend fun addFavorite(favorite: FavoritesDetails)

    suspend fun removeFavorite(favorite: FavoritesDetails)

    suspend fun clearFavorites()

    fun observeFavorites(): Flow<List<FavoritesDetails>>

    fun observeFavoritesByName(nameQuery: String): Flow<List<FavoritesDetails>>
}
