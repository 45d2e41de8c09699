/*
 * Declares the welcome screen's two analytics events as singleton objects of a sealed class, each
 * carrying only its fixed event name.
 */
package ru.cydelix.intime.presentation.welcome.analytics

import ru.cydelix.intime.analytics.common.model.BaseAnalyticsEvent

sealed class WelcomeAnalyticsEvent : BaseAnalyticsEvent() {

    object TsuAccountAuth : WelcomeAnalyticsEvent() {
        override val eventName: String = "tsu_account_auth_welcome"
    }

    object SkipTsuAccountAuth : WelcomeAnalyticsEvent() {
        override val eventName: String = "skip_tsu_account_auth"
    }
}
