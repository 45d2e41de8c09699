package ru.cydelix.data.database.favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.data.database.favorites.model.FavoritesEntity
import ru.cydelix.domain.favorites.FavoritesDataSource
import ru.cydelix.domain.favorites.model.FavoritesDetails

class FavoritesDataSourceImpl(
    private val favoritesDao: FavoritesDao
) : FavoritesDataSource {
    override fun observeFavorites(): Flow<List<FavoritesDetails>> {
        return favoritesDao.observeFavorites()
            .map { list ->
                list.map(FavoritesEntity::toDomain)
            }
    }

    override fun observeFavoritesByName(nameQuery: String): Flow<List<FavoritesDetails>> {
        return favoritesDao.observeFavoritesByName(nameQuery)
            .map { list ->
                list.map(FavoritesEntity::toDomain)
            }
    }

    override suspend fun hasFavoriteById(favoriteId: String): Boolean {
        return favoritesDao.findFavoriteById(favoriteId) != null
    }

    override suspend fun addFavorite(favorite: FavoritesDetails) {
        favoritesDao.addFavorite(FavoritesEntity.fromDomain(favorite))
    }

    /**
     * Room deletes by primary key, so only that field of the rebuilt entity has to match the
     * stored row.
     */
    override suspend fun removeFavorite(favorite: FavoritesDetails) {
        favoritesDao.removeFavorite(FavoritesEntity.fromDomain(favorite))
    }

    override suspend fun clearFavorites() {
        favoritesDao.clearFavorites()
    }
}
