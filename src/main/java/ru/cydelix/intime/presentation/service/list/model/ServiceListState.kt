/*
 * State of the service list screen: loaded services, a loading flag, and an error that stays null
 * when there is none.
 */
package ru.cydelix.intime.presentation.service.list.model

import ru.cydelix.domain.service.model.Service

data class ServiceListState(
    val services: List<Service> = emptyList(),
    val isLoading: Boolean = false,
    val error: Throwable? = null,
)
