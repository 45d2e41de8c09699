/*
 * Implements AnalyticsProvider on top of Firebase Analytics. Each event's parameters are copied
 * into a Bundle before logging, and user properties are passed straight through by name and value.
 */
package ru.cydelix.intime.analytics.firebase

import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ktx.ParametersBuilder

import ru.cydelix.intime.analytics.common.AnalyticsProvider
import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent
import ru.cydelix.intime.analytics.common.model.EventParam
import ru.cydelix.intime.analytics.common.model.UserProperty

class FirebaseAnalyticsProvider(
    private val firebaseAnalytics: FirebaseAnalytics
) : AnalyticsProvider {
    override fun send(event: BaseAnalyticsEvent) {
        val eventName = event.eventName
        val bundle = ParametersBuilder().apply {
            // Every parameter value goes through toString(), so numeric or boolean values reach
            // Firebase as strings.
            event.eventParams.forEach { param(it.key, it.value.toString()) }
        }.bundle
        firebaseAnalytics.logEvent(eventName, bundle)
    }

    override fun setUserProperty(userProperty: UserProperty) {
        firebaseAnalytics.setUserProperty(userProperty.name, userProperty.value)
    }
}
