/*
 * Use case contract with no parameter that returns whether notifications are enabled.
 */
package ru.cydelix.domain.notification

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface GetIsNotificationEnabledUseCase : UseCaseWithoutParam<Boolean>
