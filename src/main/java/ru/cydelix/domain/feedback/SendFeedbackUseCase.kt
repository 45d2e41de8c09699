/*
 * Binds feedback sending to the FlowUseCase contract, taking Feedback and yielding Unit.
 */
package ru.cydelix.domain.feedback

import ru.cydelix.domain.common.usecase.FlowUseCase
import ru.cydelix.domain.feedback.model.Feedback

interface SendFeedbackUseCase : FlowUseCase<Feedback, Unit>
