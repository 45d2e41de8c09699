/*
 * Holds the shown service, a loading flag, and an optional launch URL.
 */
package ru.cydelix.intime.presentation.service.service.model

import ru.cydelix.domain.service.model.Service

data class ServiceState(
    val service: Service,
    val isLoading: Boolean,
    val serviceLaunchUrl: String?,
)
