/*
 * Declares the analytics events for the profile details screen. Each is a singleton subclass of
 * BaseAnalyticsEvent that supplies only its fixed eventName string.
 */
package ru.cydelix.intime.presentation.profile.details.analytics

import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent

/**
 * Being sealed, the set of events is closed, so a when over them can be exhaustive.
 */
sealed class ProfileDetailsAnalyticsEvent : BaseAnalyticsEvent() {

    object OpenEducationHistory : ProfileDetailsAnalyticsEvent() {
        override val eventName = "open_education_history"
    }

    object OpenEducationAllMarks : ProfileDetailsAnalyticsEvent() {
        override val eventName = "open_education_all_marks"
    }

    object OpenEducationUpcomingExams : ProfileDetailsAnalyticsEvent() {
        override val eventName = "open_education_upcoming_exams"
    }
}
