/*
 * Removes a favorite by passing the given FavoritesDetails straight to
 * FavoritesDataSource.removeFavorite, with no validation or mapping.
 */
package ru.cydelix.domain.favorites

import ru.cydelix.domain.favorites.model.FavoritesDetails

class DeleteFavoriteUseCaseImpl(
    private val favoritesDataSource: FavoritesDataSource
) : DeleteFavoriteUseCase {
    override suspend fun execute(param: FavoritesDetails) {
        favoritesDataSource.removeFavorite(param)
    }
}
