/*
 * Wraps the data source's suspend id lookup in a cold flow that emits one Result.success per
 * collection; any exception the lookup throws propagates to the collector.
 */
package ru.cydelix.domain.favorites

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class HasFavoriteByIdUseCaseImpl(
    private val favoritesDataSource: FavoritesDataSource
): HasFavoriteByIdUseCase {
    override fun execute(param: String): Flow<Result<Boolean>> = flow {
        emit(Result.success(favoritesDataSource.hasFavoriteById(param)))
    }
}
