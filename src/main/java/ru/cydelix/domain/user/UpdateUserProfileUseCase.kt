/*
 * A parameterless flow use case whose Result carries only Unit, signalling that the refresh
 * finished.
 */
package ru.cydelix.domain.user

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam

interface UpdateUserProfileUseCase : FlowUseCaseWithoutParam<Unit>
