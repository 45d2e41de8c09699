/*
 * Wraps each list of favorites that the data source emits in a Result, so collectors receive
 * Result values rather than bare lists.
 */
package ru.cydelix.domain.favorites

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

import ru.cydelix.domain.favorites.model.FavoritesDetails

class ObserveFavoritesUseCaseImpl(
    private val favoritesDataSource: FavoritesDataSource,
) : ObserveFavoritesUseCase {

    override fun execute(): Flow<Result<List<FavoritesDetails>>> {
        // The mapping is lazy: nothing is read until a collector subscribes.
        return favoritesDataSource.observeFavorites()
            .map { favorites ->
                runCatching {
                    favorites
                }
            }
    }
}
