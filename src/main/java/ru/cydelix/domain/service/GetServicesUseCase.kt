/*
 * Contract for a parameterless flow use case yielding the service list.
 */
package ru.cydelix.domain.service

import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam
import ru.cydelix.domain.service.model.Service

interface GetServicesUseCase : FlowUseCaseWithoutParam<List<Service>>
