/*
 * Checks that AnalyticsSender passes both an event and a user property on to each of its
 * providers, in call order. RecordingProvider turns each call into one string in its received
 * list. The assertion therefore compares the exact content and order that every provider saw.
 */
package ru.cydelix.intime.analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import ru.cydelix.intime.analytics.common.AnalyticsProvider
import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent
import ru.cydelix.intime.analytics.common.model.EventParam
import ru.cydelix.intime.analytics.common.model.UserProperty

class AnalyticsSenderTest {

    private class RecordingProvider : AnalyticsProvider {
        val received = mutableListOf<String>()
        override fun send(event: BaseAnalyticsEvent) {
            // Nothing separates the name from the params, and joinToString puts ", " between
            // params. So open_service with app_id=library and position=2 becomes
            // "open_serviceapp_id=library, position=2".
            received += event.eventName + event.eventParams.joinToString { "${it.key}=${it.value}" }
        }
        override fun setUserProperty(userProperty: UserProperty) {
            received += "${userProperty.name}=${userProperty.value}"
        }
    }

    @Test
    fun everyProviderGetsTheEventWithItsParamsAndTheUserProperty() {
        val providers = listOf(RecordingProvider(), RecordingProvider())
        val sender = AnalyticsSender(providers)

        sender.send(object : BaseAnalyticsEvent() {
            override val eventName = "open_service"
            override val eventParams = listOf(EventParam("app_id", "library"), EventParam("position", 2))
        })
        sender.setUserProperty(UserProperty.TsuAccountAuth(true))

        // Both recorders must hold the same two entries. A provider that was skipped or called
        // twice would fail here.
        providers.forEach {
            assertEquals(listOf("open_serviceapp_id=library, position=2", "tsu_account_auth=true"), it.received)
        }
    }
}
