/*
 * Sends each event and user property to every provider in list order; an empty list makes both
 * calls do nothing, and a provider that throws stops the providers after it.
 */
package ru.cydelix.intime.analytics

import ru.cydelix.intime.analytics.common.AnalyticsProvider
import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent
import ru.cydelix.intime.analytics.common.model.UserProperty

class AnalyticsSender(private val analyticsProviders: List<AnalyticsProvider>) {
        fun send(event: BaseAnalyticsEvent) {
            analyticsProviders.forEach { analyticsProvider ->
                analyticsProvider.send(event)
            }
        }

        fun setUserProperty(userProperty: UserProperty) {
            analyticsProviders.forEach { analyticsProvider ->
                analyticsProvider.setUserProperty(userProperty)
            }
        }
    }
