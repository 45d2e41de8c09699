/*
 * Wipes local user data in a fixed order: unsubscribe from the main schedule unit's notification
 * topic, clear schedule units, sessions and the user profile, then clear local storage.
 */
package ru.cydelix.domain.auth

import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.notification.NotificationTopicManager
import ru.cydelix.domain.notification.NotificationTopicUtils
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource
import ru.cydelix.domain.user.UserDatabaseDataSource
import ru.cydelix.domain.user.session.SessionDataSource

import timber.log.Timber

internal class ClearDataUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
    private val sessionDataSource: SessionDataSource,
    private val userDatabaseDataSource: UserDatabaseDataSource,
    private val localStorage: LocalStorage,
    private val notificationTopicManager: NotificationTopicManager
) : ClearDataUseCase {

    override suspend fun execute() {
        // The topic name comes from the stored main schedule unit, so it must be read before
        // scheduleUnitDataSource.clearAll runs.
        clearNotificationSubscription()
        clearDatabase()
        localStorage.clearAll()
    }

    private suspend fun clearDatabase() {
        scheduleUnitDataSource.clearAll()
        sessionDataSource.clearSessions()
        userDatabaseDataSource.clearUserProfile()
    }

    private suspend fun clearNotificationSubscription() {
        try {
            // With no main unit there is no topic, so nothing is unsubscribed.
            val unit = scheduleUnitDataSource.getMainUserScheduleUnit() ?: return

            val notificationSubscriptionTopic = NotificationTopicUtils.getNotificationTopicName(unit)
            notificationTopicManager.unsubscribeFromTopic(notificationSubscriptionTopic)
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }
}
