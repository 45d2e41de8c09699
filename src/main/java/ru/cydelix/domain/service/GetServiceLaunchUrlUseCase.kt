/*
 * Contract for a flow use case mapping launch parameters to a service launch URL.
 */
package ru.cydelix.domain.service

import ru.cydelix.domain.common.usecase.FlowUseCase
import ru.cydelix.domain.service.model.GetServiceLaunchUrlParams
import ru.cydelix.domain.service.model.ServiceLaunchUrl

interface GetServiceLaunchUrlUseCase : FlowUseCase<GetServiceLaunchUrlParams, ServiceLaunchUrl>
