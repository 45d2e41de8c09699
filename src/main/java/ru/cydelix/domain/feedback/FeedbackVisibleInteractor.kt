/*
 * Declares a check for whether to show feedback, and a way to hide it.
 */
package ru.cydelix.domain.feedback

interface FeedbackVisibleInteractor {
    suspend fun needShowFeedback(): Boolean

    suspend fun hideFeedback(isTemporal: Boolean)
}
