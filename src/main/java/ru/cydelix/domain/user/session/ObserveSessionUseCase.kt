/*
 * Declares a parameterless flow use case that emits the current Session, or null.
 */
package ru.cydelix.domain.user.session

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.user.session.model.Session

interface ObserveSessionUseCase: FlowUseCaseWithoutParam<Session?>
