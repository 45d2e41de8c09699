/*
 * Builds a DeleteFavoriteUseCaseImpl from the favorites data source found in a Koin scope, shaped
 * as a Koin definition taking scope and parameters.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.favorites.DeleteFavoriteUseCaseImpl
import ru.cydelix.domain.favorites.FavoritesDataSource

class DeleteFavoriteUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return DeleteFavoriteUseCaseImpl(
            favoritesDataSource = scope.get<FavoritesDataSource>(),
        )
    }
}
