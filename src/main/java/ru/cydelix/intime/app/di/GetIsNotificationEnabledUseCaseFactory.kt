/*
 * Produces a GetIsNotificationEnabledUseCaseImpl for Koin, reading its LocalStorage from the
 * supplied scope by class alone; parameters are ignored, and whether the result is shared depends
 * on how the definition is registered.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.notification.GetIsNotificationEnabledUseCaseImpl

internal object GetIsNotificationEnabledUseCaseFactory : (Scope, ParametersHolder) -> GetIsNotificationEnabledUseCaseImpl {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetIsNotificationEnabledUseCaseImpl {
        return GetIsNotificationEnabledUseCaseImpl(scope.get(LocalStorage::class, null, null))
    }
}
