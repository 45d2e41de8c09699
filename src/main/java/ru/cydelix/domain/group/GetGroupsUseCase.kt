/*
 * Flow use case contract that takes a string and yields a list of groups.
 */
package ru.cydelix.domain.group

import ru.cydelix.domain.common.usecase.FlowUseCase
import ru.cydelix.domain.group.model.Group

interface GetGroupsUseCase : FlowUseCase<String, List<Group>>
