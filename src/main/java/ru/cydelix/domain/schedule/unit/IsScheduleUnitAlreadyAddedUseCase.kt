/*
 * Contract for a flow reporting whether a schedule unit id exists.
 */
package ru.cydelix.domain.schedule.unit

import ru.cydelix.domain.common.usecase.FlowUseCase

interface IsScheduleUnitAlreadyAddedUseCase : FlowUseCase<String, Boolean>
