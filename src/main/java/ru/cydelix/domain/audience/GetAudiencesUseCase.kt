/*
 * Contract for turning a building id into a flow of audience lists.
 */
package ru.cydelix.domain.audience

import ru.cydelix.domain.audience.model.Audience
import ru.cydelix.domain.common.usecase.FlowUseCase

interface GetAudiencesUseCase : FlowUseCase<String, List<Audience>>
