/*
 * Constructs a SendFeedbackUseCaseImpl around a FeedbackDataSource resolved from the Koin scope.
 */
package ru.cydelix.intime.app.di

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ru.cydelix.domain.feedback.FeedbackDataSource
import ru.cydelix.domain.feedback.SendFeedbackUseCaseImpl

class SendFeedbackUseCaseFactory() : Function2<Scope, ParametersHolder, Any> {
    override operator fun invoke(scope: Scope, parameterHolder: ParametersHolder): Any {
        // Lookup fails if the scope cannot reach an unqualified FeedbackDataSource definition.
        val feedbackDataSource: FeedbackDataSource = scope.get(FeedbackDataSource::class, null, null)
        return SendFeedbackUseCaseImpl(feedbackDataSource)
    }
}
