/*
 * Reads the notifications-enabled flag straight from local storage, with no extra logic.
 */
package ru.cydelix.domain.notification

import ru.cydelix.domain.common.prefs.LocalStorage

internal class GetIsNotificationEnabledUseCaseImpl(
    private val localStorage: LocalStorage
) : GetIsNotificationEnabledUseCase {
    override suspend fun execute() = localStorage.getIsNotificationEnabled()
}
