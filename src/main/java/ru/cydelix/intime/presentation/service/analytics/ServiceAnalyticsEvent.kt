/*
 * Defines the analytics events for the service screens, each giving the event name and parameters
 * that the BaseAnalyticsEvent type asks for.
 */
package ru.cydelix.intime.presentation.service.analytics

import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent
import ru.cydelix.intime.analytics.common.model.EventParam

sealed class ServiceAnalyticsEvent : BaseAnalyticsEvent() {

    /**
     * Reports a service launch, sending the service id and name as two parameters.
     */
    data class ServiceLaunch(private val appId: String, private val appName: String) :
        ServiceAnalyticsEvent() {

        override val eventParams: List<EventParam<*>>
            get() = listOf(EventParam(PARAM_APP_ID, appId), EventParam(PARAM_APP_NAME, appName))

        override val eventName: String
            get() = EVENT_NAME_MINIAPP_LAUNCH

        companion object {
            private const val PARAM_APP_ID = "app_id"
            private const val PARAM_APP_NAME = "app_name"
            private const val EVENT_NAME_MINIAPP_LAUNCH = "miniapp_launch"
        }
    }

    /**
     * A single object, since this event carries no data and overrides only its name.
     */
    object TsuAccountAuth : ServiceAnalyticsEvent() {

        override val eventName: String
            get() = EVENT_NAME_TSU_ACCOUNT_AUTH

        private const val EVENT_NAME_TSU_ACCOUNT_AUTH = "tsu_account_auth_miniapp"
    }

}
