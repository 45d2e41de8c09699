/*
 * Flow use case contract that takes the desired enabled flag and returns Unit.
 */
package ru.cydelix.domain.notification

import ru.cydelix.domain.common.usecase.FlowUseCase

interface ChangeIsNotificationsEnabledUseCase : FlowUseCase<Boolean, Unit>
