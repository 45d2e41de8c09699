/*
 * Contract for a parameterless use case whose result type is Unit, so callers receive no data from
 * it.
 */
package ru.cydelix.domain.schedule

import ru.cydelix.domain.common.usecase.UseCaseWithoutParam

interface LoadTodayScheduleLessonsUseCase : UseCaseWithoutParam<Unit>
