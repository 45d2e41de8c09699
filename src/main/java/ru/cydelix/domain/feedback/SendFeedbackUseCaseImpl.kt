/*
 * Sends feedback through the data source when the returned flow is collected, then emits one
 * success Result.
 */
package ru.cydelix.domain.feedback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

import ru.cydelix.domain.feedback.model.Feedback

class SendFeedbackUseCaseImpl(
    private val feedbackDataSource: FeedbackDataSource,
) : SendFeedbackUseCase {

    override fun execute(param: Feedback): Flow<Result<Unit>> {
        return flow {
            feedbackDataSource.sendFeedback(param)
            // Reached only if sendFeedback returns without throwing.
            emit(Result.success(Unit))
        }
    }
}
