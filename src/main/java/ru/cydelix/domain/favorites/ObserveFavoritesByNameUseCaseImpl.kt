/*
 * Streams favorites matching a name query: each list the data source emits is wrapped in
 * Result.success, and the matching itself is left to the data source.
 */
package ru.cydelix.domain.favorites

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import ru.cydelix.domain.favorites.model.FavoritesDetails

class ObserveFavoritesByNameUseCaseImpl(
    private val favoritesDataSource: FavoritesDataSource
) : ObserveFavoritesByNameUseCase {

    override fun execute(param: String): Flow<Result<List<FavoritesDetails>>> {
        return favoritesDataSource.observeFavoritesByName(param).map { Result.success(it) }
    }
}
