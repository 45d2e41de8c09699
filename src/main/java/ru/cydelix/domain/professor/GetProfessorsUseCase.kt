/*
 * Contract for a parameterless flow use case whose results carry the full professor list.
 */
package ru.cydelix.domain.professor

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.professor.model.Professor

interface GetProfessorsUseCase: FlowUseCaseWithoutParam<List<Professor>>
