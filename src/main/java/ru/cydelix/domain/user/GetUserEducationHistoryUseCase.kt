/*
 * Parameterless flow use case contract yielding a list of education entries.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.user.model.educationhistory.EducationEntry

interface GetUserEducationHistoryUseCase : FlowUseCaseWithoutParam<List<EducationEntry>>
