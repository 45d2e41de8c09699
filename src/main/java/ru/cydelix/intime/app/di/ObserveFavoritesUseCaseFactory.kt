/*
 * Builds an ObserveFavoritesUseCaseImpl over the favorites data source from a Koin scope, shaped
 * as a Koin definition receiving the scope and a parameters holder.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.favorites.FavoritesDataSource
import ru.cydelix.domain.favorites.ObserveFavoritesUseCaseImpl

class ObserveFavoritesUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return ObserveFavoritesUseCaseImpl(
            favoritesDataSource = scope.get<FavoritesDataSource>(),
        )
    }
}
