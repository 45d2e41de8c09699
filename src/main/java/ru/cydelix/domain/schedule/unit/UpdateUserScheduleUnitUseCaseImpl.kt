/*
 * Saves a schedule unit as the user's main one, then moves the notification topic subscription to
 * it. The previous main unit is read before the update, so its topic name can still be built for
 * the unsubscribe call.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.failure.CommonFirebaseFailure
import ru.cydelix.domain.notification.NotificationTopicManager
import ru.cydelix.domain.notification.NotificationTopicUtils
import ru.cydelix.domain.schedule.unit.model.ScheduleUnit

import timber.log.Timber

class UpdateUserScheduleUnitUseCaseImpl(
    private val scheduleUnitDataSource: ScheduleUnitDataSource,
    private val notificationTopicManager: NotificationTopicManager,
) : UpdateUserScheduleUnitUseCase {

    override suspend fun execute(param: ScheduleUnit) {
        // This is null when no main unit exists yet, and then only the subscribe step runs.
        val oldUserUnit = scheduleUnitDataSource.getMainUserScheduleUnit()

        scheduleUnitDataSource.updateUserScheduleUnit(param)
        // Move the notification subscription from the previous main unit to the new one
        try {
            oldUserUnit?.let {
                notificationTopicManager.unsubscribeFromTopic(
                    NotificationTopicUtils.getNotificationTopicName(it),
                )
            }
            notificationTopicManager.subscribeToTopic(
                NotificationTopicUtils.getNotificationTopicName(param),
            )
        } catch (failure: CommonFirebaseFailure) {
            Timber.e(failure)
        }
    }
}
