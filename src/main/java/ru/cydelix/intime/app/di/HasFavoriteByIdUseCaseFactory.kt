/*
 * Builds a HasFavoriteByIdUseCaseImpl from the FavoritesDataSource resolved in the Koin scope
 * passed to invoke.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.favorites.FavoritesDataSource
import ru.cydelix.domain.favorites.HasFavoriteByIdUseCaseImpl

class HasFavoriteByIdUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // Resolution throws if no unqualified FavoritesDataSource definition is reachable from
        // this scope.
        val favoritesDataSource: FavoritesDataSource = scope.get(FavoritesDataSource::class, null, null)
        return HasFavoriteByIdUseCaseImpl(favoritesDataSource)
    }
}
