/*
 * Two menu actions: showing a review prompt with its Play ReviewInfo, or a completed logout.
 */
package ru.cydelix.intime.presentation.options.menu.model

import com.google.android.play.core.review.ReviewInfo

sealed class MenuAction {
    data class ShowReview(val reviewInfo: ReviewInfo) : MenuAction()
    object LogoutSuccessfully : MenuAction()
}
