/*
 * Declares a parameterless flow use case that emits the Boolean logged-in state.
 */
package ru.cydelix.domain.user.session

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam

interface ObserveIsLoggedInUseCase: FlowUseCaseWithoutParam<Boolean>
