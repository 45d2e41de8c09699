/*
 * Sends an analytics event for each welcome-screen choice through AnalyticsSender; skipping also
 * sets the TsuAccountAuth user property to false.
 */
package ru.cydelix.intime.presentation.welcome

import androidx.lifecycle.ViewModel
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.analytics.common.model.UserProperty
import ru.cydelix.intime.presentation.welcome.analytics.WelcomeAnalyticsEvent

class WelcomeViewModel(
    private val analyticsSender: AnalyticsSender
) : ViewModel() {

    fun onLoginViaTsuAccount() {
        analyticsSender.send(WelcomeAnalyticsEvent.TsuAccountAuth)
    }

    fun onSkipLoginViaTsuAccount() {
        analyticsSender.send(WelcomeAnalyticsEvent.SkipTsuAccountAuth)
        analyticsSender.setUserProperty(UserProperty.TsuAccountAuth(false))
    }
}
