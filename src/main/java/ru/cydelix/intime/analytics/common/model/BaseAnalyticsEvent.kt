/*
 * Base for analytics events: each supplies a name, with parameters empty unless overridden.
 */
package ru.cydelix.intime.analytics.common.model

abstract class BaseAnalyticsEvent {
    abstract val eventName: String

    open val eventParams: List<EventParam<*>> = emptyList()
}
