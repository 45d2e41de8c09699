/*
 * Builds an AddFavoriteUseCaseImpl from the favorites data source found in a Koin scope, shaped as
 * a Koin definition taking scope and parameters.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.favorites.AddFavoriteUseCaseImpl
import ru.cydelix.domain.favorites.FavoritesDataSource

class AddFavoriteUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return AddFavoriteUseCaseImpl(
            favoritesDataSource = scope.get<FavoritesDataSource>(),
        )
    }
}
