/*
 * Contract for deleting a schedule unit identified by a String id.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.UseCase

interface DeleteScheduleUnitUseCase : UseCase<String, Unit>
