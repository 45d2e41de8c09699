package ru.cydelix.intime.analytics.common.model

/**
 * One named parameter of an analytics event.
 */
data class EventParam<T>(
    val key: String,
    val value: T,
)
