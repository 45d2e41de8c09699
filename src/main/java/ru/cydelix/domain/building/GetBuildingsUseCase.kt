/*
 * Contract for a parameterless use case streaming the building list.
 */
package ru.cydelix.domain.building

import ru.cydelix.domain.building.model.Building
import ru.cydelix.domain.common.usecase.FlowUseCaseWithoutParam

interface GetBuildingsUseCase : FlowUseCaseWithoutParam<List<Building>>
