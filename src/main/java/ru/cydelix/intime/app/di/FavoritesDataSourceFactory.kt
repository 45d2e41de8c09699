/*
 * Creates a FavoritesDataSourceImpl over the FavoritesDao that Koin resolves from the current
 * scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.database.favorites.FavoritesDao
import ru.cydelix.data.database.favorites.FavoritesDataSourceImpl

internal class FavoritesDataSourceFactory : Function2<Scope, ParametersHolder, FavoritesDataSourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FavoritesDataSourceImpl {
        // Resolution fails with a Koin exception if no FavoritesDao is registered here.
        return FavoritesDataSourceImpl(scope.get<FavoritesDao>())
    }
}
