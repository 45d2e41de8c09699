/*
 * Contract for sending analytics events and user properties, keeping callers independent of any
 * particular backend.
 */
package ru.cydelix.intime.analytics.common

import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent
import ru.cydelix.intime.analytics.common.model.UserProperty

interface AnalyticsProvider {
    fun send(event: BaseAnalyticsEvent)

    fun setUserProperty(userProperty: UserProperty)
}
