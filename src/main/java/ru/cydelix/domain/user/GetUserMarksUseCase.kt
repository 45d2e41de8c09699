/*
 * Parameterless flow use case contract yielding a list of credit book marks.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.user.model.marks.CreditBookMarks

interface GetUserMarksUseCase : FlowUseCaseWithoutParam<List<CreditBookMarks>>
