/*
 * Creates an EasterEggInteractorImpl for Koin from the LocalStorage resolved in the calling scope
 * with no qualifier; injection parameters are ignored, and resolution fails if no LocalStorage is
 * registered.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.easter.egg.EasterEggInteractorImpl

internal object EasterEggInteractorFactory : (Scope, ParametersHolder) -> EasterEggInteractorImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): EasterEggInteractorImpl {
        return EasterEggInteractorImpl(scope.get(LocalStorage::class, null, null))
    }
}
