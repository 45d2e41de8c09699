/*
 * Defines the one-off outcomes a feedback send can report: success or error.
 */
package ru.cydelix.intime.presentation.options.feedback.model

sealed class FeedbackAction {
    object FeedbackSentSuccessfully : FeedbackAction()
    object ErrorOccurred : FeedbackAction()
}
