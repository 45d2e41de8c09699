/*
 * Declares a parameterless flow use case that yields the faculty list.
 */
package ru.cydelix.domain.faculty

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.faculty.model.Faculty

interface GetFacultiesUseCase : FlowUseCaseWithoutParam<List<Faculty>>
