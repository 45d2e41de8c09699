/*
 * Adds a favorite by passing the given FavoritesDetails straight to
 * FavoritesDataSource.addFavorite, with no validation or mapping.
 */
package ru.cydelix.domain.favorites

import ru.cydelix.domain.favorites.model.FavoritesDetails

class AddFavoriteUseCaseImpl(
    private val favoritesDataSource: FavoritesDataSource
) : AddFavoriteUseCase {
    override suspend fun execute(param: FavoritesDetails) {
        favoritesDataSource.addFavorite(param)
    }
}
