/*
 * Passes analytics calls on to Amplitude, tracking events by name and unsetting a user property
 * whose value is null rather than setting it.
 */
package ru.cydelix.intime.analytics.amplitude

import com.amplitude.android.Amplitude
import com.amplitude.android.events.Identify
import ru.cydelix.intime.analytics.common.AnalyticsProvider
import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent
import ru.cydelix.intime.analytics.common.model.UserProperty

class AmplitudeAnalyticsProvider(private val amplitude: Amplitude) : AnalyticsProvider {
    override fun send(event: BaseAnalyticsEvent) {
        // Each param value is sent as its toString, so 3 becomes "3", and when keys repeat,
        // associate keeps the last value.
        amplitude.track(event.eventName, event.eventParams.associate { it.key to it.value.toString() })
    }

    override fun setUserProperty(userProperty: UserProperty) {
        val identify = Identify()
        userProperty.value?.let {
            identify.set(userProperty.name, it)
        } ?: identify.unset(userProperty.name)
        amplitude.identify(identify)
    }
}
