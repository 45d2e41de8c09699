/*
 * Decides whether the feedback dialog reappears from a stored temporary-close flag and close date;
 * hideFeedback writes both, and needShowFeedback reads them back.
 */
package ru.cydelix.domain.feedback

import java.time.LocalDate
import java.time.temporal.ChronoUnit

import ru.cydelix.domain.common.prefs.LocalStorage

class FeedbackVisibleInteractorImpl(
    private val localStorage: LocalStorage,
) : FeedbackVisibleInteractor {

    /**
     * False whenever the flag is false; with the flag set, a null date gives true, closing 10 days
     * ago gives 10 < 30 and so false, and 30 days gives true.
     */
    override suspend fun needShowFeedback(): Boolean {
        val isFeedbackClosedTemporal = localStorage.getIsFeedbackDialogClosedTemporal()
        val feedbackClosedDate = localStorage.getFeedbackDialogClosedDate()
        // Show again only once enough days have passed since the dialog was temporarily closed
        return isFeedbackClosedTemporal &&
            !(feedbackClosedDate != null &&
                ChronoUnit.DAYS.between(feedbackClosedDate, LocalDate.now()) <
                DAYS_SPENT_TO_SHOW_DIALOG
                )
    }

    override suspend fun hideFeedback(isTemporal: Boolean) {
        localStorage.setIsFeedbackDialogClosedTemporal(isTemporal)
        if (isTemporal) {
            val date = LocalDate.now()
            localStorage.setFeedbackDialogClosedDate(date)
        }
    }

    private companion object {
        const val DAYS_SPENT_TO_SHOW_DIALOG = 30
    }
}
