/*
 * Produces a FeedbackDataSourceImpl for injection, backed by the FeedbackApi taken from the Koin
 * scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

import ru.cydelix.data.network.feedback.FeedbackApi
import ru.cydelix.data.network.feedback.FeedbackDataSourceImpl

internal class FeedbackDataSourceFactory : Function2<Scope, ParametersHolder, FeedbackDataSourceImpl> {
    override fun invoke(scope: Scope, parametersHolder: ParametersHolder): FeedbackDataSourceImpl {
        // Each call builds a new instance; how often it runs depends on whether the module
        // registers it as single or factory.
        return FeedbackDataSourceImpl(scope.get<FeedbackApi>())
    }
}
