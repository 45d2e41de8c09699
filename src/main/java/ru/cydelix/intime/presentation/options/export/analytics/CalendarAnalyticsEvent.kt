/*
 * Defines the analytics event that is sent when a calendar export is clicked.
 */
package ru.cydelix.intime.presentation.options.export.analytics

import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent

internal sealed class CalendarAnalyticsEvent : BaseAnalyticsEvent() {
    object OnExportClick : CalendarAnalyticsEvent() {
        override val eventName: String
            get() = "calendar_export"
    }
}
