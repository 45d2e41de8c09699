/*
 * Room DAO for FavoritesTable, with one-shot reads, name-ordered observable queries, lookup by
 * favoritesId, single insert and delete, and a full wipe.
 */
package ru.cydelix.data.database.favorites

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import kotlinx.coroutines.flow.Flow
import ru.cydelix.data.database.favorites.model.FavoritesEntity

@Dao
interface FavoritesDao {

    @Query("SELECT * FROM FavoritesTable")
    suspend fun getAll(): List<FavoritesEntity>

    @Query("SELECT * FROM FavoritesTable ORDER BY name")
    fun observeFavorites(): Flow<List<FavoritesEntity>>

    /**
     * The pattern is used exactly as given, so callers add wildcards themselves, for example
     * "%lab%"; without them only an exact name matches.
     */
    @Query("SELECT * FROM FavoritesTable WHERE name LIKE :nameQuery ORDER BY name")
    fun observeFavoritesByName(nameQuery: String): Flow<List<FavoritesEntity>>

    @Query("SELECT * FROM FavoritesTable WHERE favoritesId = :favoriteId LIMIT 1")
    suspend fun findFavoriteById(favoriteId: String): FavoritesEntity?

    @Insert
    suspend fun addFavorite(favorite: FavoritesEntity)

    /**
     * Deletes the row whose primary key matches the entity's; if no row matches, nothing is
     * deleted.
     */
    @Delete
    suspend fun removeFavorite(favorite: FavoritesEntity)

    @Query("DELETE FROM FavoritesTable")
    suspend fun clearFavorites()
}
