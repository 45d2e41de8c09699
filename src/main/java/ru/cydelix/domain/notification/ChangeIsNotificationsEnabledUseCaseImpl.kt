/*
 * Subscribes to or unsubscribes from the main user's schedule topic, then saves the flag locally
 * and emits success. With no main user unit it emits NoUserInfoFailure and touches neither the
 * topic nor storage.
 */
package ru.cydelix.domain.notification

import kotlin.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import ru.cydelix.domain.common.failure.NoUserInfoFailure
import ru.cydelix.domain.common.prefs.LocalStorage
import ru.cydelix.domain.schedule.unit.ScheduleUnitDataSource

internal class ChangeIsNotificationsEnabledUseCaseImpl(
    private val localStorage: LocalStorage,
    private val notificationTopicManager: NotificationTopicManager,
    private val scheduleUnitDataSource: ScheduleUnitDataSource
) : ChangeIsNotificationsEnabledUseCase {
    override fun execute(param: Boolean): Flow<Result<Unit>> = flow {
        val mainUserUnit = scheduleUnitDataSource.getMainUserScheduleUnit()

        if (mainUserUnit == null) {
            emit(Result.failure(NoUserInfoFailure()))
            return@flow
        }

        // Throws for units whose type is neither GROUP nor PROFESSOR.
        val topic = NotificationTopicUtils.getNotificationTopicName(mainUserUnit)

        if (param) {
            notificationTopicManager.subscribeToTopic(topic)
        } else {
            notificationTopicManager.unsubscribeFromTopic(topic)
        }

        // The flag is saved only after the topic call returns, so an exception there leaves the
        // stored flag unchanged.
        localStorage.setIsNotificationEnabled(param)

        emit(Result.success(Unit))
    }
}
