/*
 * Sends a single analytics event when the user chooses to log in with their TSU account. It holds
 * no state, and the dialog calls it before handing off to its host.
 */
package ru.cydelix.intime.presentation.service.service.dialogs.log.`in`.tsu.account

import androidx.lifecycle.ViewModel
import ru.cydelix.intime.analytics.AnalyticsSender
import ru.cydelix.intime.presentation.service.analytics.ServiceAnalyticsEvent

class LogInTsuAccountViewModel(private val analyticsSender: AnalyticsSender) : ViewModel() {

    fun onTsuAccountAuth() {
        analyticsSender.send(ServiceAnalyticsEvent.TsuAccountAuth)
    }
}
