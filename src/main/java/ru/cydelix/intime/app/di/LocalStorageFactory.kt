/*
 * Builds a LocalStorageImpl from two Koin-resolved dependencies, the SharedPreferences store and a
 * Json serializer.
 */
package ru.cydelix.intime.app.di

import android.content.SharedPreferences

import kotlinx.serialization.json.Json

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.prefs.LocalStorageImpl

internal class LocalStorageFactory : Function2<Scope, ParametersHolder, LocalStorageImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): LocalStorageImpl {
        // Arguments are resolved in order, preferences first and then Json; both need definitions
        // in this scope, or Koin throws.
        return LocalStorageImpl(
            scope.get<SharedPreferences>(),
            scope.get<Json>()
        )
    }
}
