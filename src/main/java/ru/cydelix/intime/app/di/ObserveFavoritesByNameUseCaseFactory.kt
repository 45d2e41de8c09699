/*
 * Builds an ObserveFavoritesByNameUseCaseImpl from the favorites data source in a Koin scope; the
 * Any return type leaves the declared type to whoever registers it.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.favorites.FavoritesDataSource
import ru.cydelix.domain.favorites.ObserveFavoritesByNameUseCaseImpl

class ObserveFavoritesByNameUseCaseFactory : Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        return ObserveFavoritesByNameUseCaseImpl(
            favoritesDataSource = scope.get<FavoritesDataSource>(),
        )
    }
}
