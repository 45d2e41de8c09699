/*
 * Defines the schedule analytics events as singleton objects, each only overriding the base
 * eventName with a fixed string. Because the class is sealed, every subtype is declared here, so a
 * when over ScheduleAnalyticsEvent can be exhaustive.
 */
package ru.cydelix.intime.presentation.schedule.analytics

import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent

sealed class ScheduleAnalyticsEvent : BaseAnalyticsEvent() {

    object OpenDailySchedule : ScheduleAnalyticsEvent() {
        /**
         * The string literal is the name that gets reported, so editing it changes which event the
         * data shows.
         */
        override val eventName =
            "day_timetable"
    }

    object OpenWeeklySchedule : ScheduleAnalyticsEvent() {
        override val eventName =
            "week_timetable"
    }

    object OpenToday : ScheduleAnalyticsEvent() {
        override val eventName =
            "today_timetable"
    }

    object OpenSelectDate : ScheduleAnalyticsEvent() {
        override val eventName =
            "select_date_timetable"
    }

    object OpenFavorites : ScheduleAnalyticsEvent() {
        override val eventName =
            "open_favs_timetable"
    }

    object OpenLessonDetails : ScheduleAnalyticsEvent() {
        override val eventName =
            "open_lesson_details"
    }

}
